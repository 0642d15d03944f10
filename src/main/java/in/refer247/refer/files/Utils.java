/*
 * Server URLs; the image paths are built from url_server at class load, so reassigning it later
 * leaves them unchanged.
 */
package in.refer247.refer.files;

public class Utils {

    public static volatile String url_server = "http://rewards-app.example/";
    public static volatile String url_images = url_server + "images/";
    public static volatile String url_forgot_pass = "http://www.rewards-app.example/rewardsapp/r1/login?email=";

    public static volatile String url_images_rewards = url_images + "rewardImage/";

}
