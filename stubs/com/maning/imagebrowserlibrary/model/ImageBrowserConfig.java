/*
 * Stand-in for ImageBrowserConfig of MNImageBrowser (com.maning.imagebrowserlibrary.model), which
 * no registry here serves. The option values that the app passes to MNImageBrowser.
 */
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {
    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
