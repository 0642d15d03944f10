package unnamed;

import bolts.Task;

/**
 * Holds the owning continuation and the completion source. It is registered under the name
 * "boltsWebViewAppLinkResolverResult".
 */
class JavascriptResultBridge {
    final WebViewResolveContinuation owner;
    final Task.TaskCompletionSource source;

    JavascriptResultBridge(WebViewResolveContinuation owner, Task.TaskCompletionSource source) {
        this.owner = owner;
        this.source = source;
    }
}
