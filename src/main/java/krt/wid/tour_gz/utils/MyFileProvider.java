/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package krt.wid.tour_gz.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider{
}
