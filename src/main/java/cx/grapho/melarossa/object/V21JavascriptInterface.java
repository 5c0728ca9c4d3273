/*
 * Bridge for javascript: links in WebView pages. Each @JavascriptInterface method forwards its
 * string arguments unchanged to the dietDayFragment field, which must be set before any page calls
 * in.
 */
package cx.grapho.melarossa.object;

import android.webkit.JavascriptInterface;

import cx.grapho.melarossa.DietDay_Fragment;

public class V21JavascriptInterface {
    public DietDay_Fragment dietDayFragment;

    @JavascriptInterface
    public void ricetta(String recipeTitle, String recipeDesc){
        dietDayFragment.displayRecipe(recipeTitle, recipeDesc);
    }
    @JavascriptInterface
    public void video(String videoUrl){
        dietDayFragment.displayVideo(videoUrl);
    }
    @JavascriptInterface
    public void substitution(String meal, String recipeId, String recipeTitle, String kcalDiet, String dietType){
        dietDayFragment.call_Pro_Substitution_Activity(meal, recipeId, recipeTitle, kcalDiet, dietType);
    }
}
