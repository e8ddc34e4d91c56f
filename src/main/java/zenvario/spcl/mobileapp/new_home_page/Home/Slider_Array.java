package zenvario.spcl.mobileapp.new_home_page.Home;

/**
 * One home-page banner: the image as Base64 text, with its title and summary.
 */
public class Slider_Array {

    private String base64_image;
    private String title;
    private String summary;

    public String getBase64_image() {
        return base64_image;
    }

    public void setBase64_image(String base64_image) {
        this.base64_image = base64_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
