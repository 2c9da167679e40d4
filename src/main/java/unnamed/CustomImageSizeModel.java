package unnamed;

/**
 * Supplies the URL of the image at a width and height. CustomImageSizeUrlLoader reads models through it.
 */
public interface CustomImageSizeModel {
    String requestCustomSizeUrl(int width, int height);
}
