/*
 * Tells whether a URL contains any entry of the adBlockUrl string array resource.
 */
package unnamed;

import android.content.Context;

import krt.wid.http.R;

public class AdBlockUtil {

    /**
     * 是否含有广告标签
     */
    public static boolean isAdUrl(Context context, String targetUrl){
        String[] urls=context.getResources().getStringArray(R.array.adBlockUrl);
        for(String url:urls){
            // Plain substring test, returning on the first hit; targetUrl must not be null.
            if(targetUrl.contains(url)){
                return true;
            }
        }
        return false;
    }
}
