/*
 * Holds one recipe of a diet plan and converts it between JSON, plain text and HTML. Every
 * constructor first runs init_const, which reads the language and diet type from settings and
 * creates the empty ingredient list, so that loadRecipe_fromJSON can then fill the fields and hand
 * the "ingredients" array to that list. toHTML builds its output from these fields and the list.
 * For the diet-day layout it adds action links whose javascript: calls use the method names and
 * argument order of V21JavascriptInterface, with every argument escaped by jsString and the color
 * filtered by cssColor.
 */
package cx.grapho.melarossa.object;

import android.content.Context;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class Recipe {
    static final String TAG = "DEBUG";
    Utils utils = null;
    private Context appCtx = null;

    public      String  diet_Lang                   = "";
    public      String  diet_TypeCuisine            = "";
    /**
     * Neither init_const nor loadRecipe_fromJSON sets this, so it stays 0 unless a caller assigns
     * it; toHTML passes it to the substitution link and toJSON writes it as "kcalDiet".
     */
    public      int     diet_kcalDiet               = 0;

    /**
     * Only callers set this; version 2 of toHTML sends it as the first argument of the
     * substitution link.
     */
    public      String  meal_Name                   = "";

    public      String  recipe_Name                 = "";
    public      int     recipe_ID                   = 0;
    public      String  recipe_Video                = "";
    public      String  recipe_Desc                 = "";
    /**
     * Used when the JSON has no "color"; cssColor falls back to the same value for text it
     * rejects.
     */
    public      String  recipe_Color                = "black";

    /**
     * Created by init_const in every constructor; the methods that read it assume it is not null.
     */
    public Ingredients ingredients_list             = null;

    //*******************************************************************************
    // Recipe
    //*******************************************************************************
    public Recipe(Context c) {
        init_const(c);
    }

    /**
     * If the string is not valid JSON, the exception is caught after init_const has run, which
     * leaves a recipe with default fields and an empty ingredient list.
     */
    public Recipe(Context c, String recipeJsonString) {
        try {
            init_const(c);
            loadRecipe_fromJSON(new JSONObject(recipeJsonString));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * init_const must run first because loadRecipe_fromJSON writes into ingredients_list, which
     * init_const creates.
     */
    public Recipe(Context c, JSONObject jsonObject){
        try {
            init_const(c);
            loadRecipe_fromJSON(jsonObject);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup shared by all constructors: keeps the context for resource and settings lookups, takes
     * the language from Utils and "dietType" from stored settings, and replaces ingredients_list
     * with a new empty list.
     */
    void init_const(Context c) {
        utils       = new Utils(c);
        appCtx      = c;

        // Define the Diet Language once, and have diet_lang be a global var.
        diet_Lang = utils.getLang();

        diet_TypeCuisine = FxUtils.getString(appCtx, "dietType", "");

        ingredients_list = new Ingredients(appCtx);
    }

    //*******************************************************************************
    // addIngredient() method
    //*******************************************************************************
    public boolean addIngredient(String ingredient_nm, String ingredient_qta, String ingredient_qta_before, String ingredient_qta_after, String ingredient_unit, String ingredient_alt_real, String ingredient_qta_orig) {
        // Passes all seven strings unchanged to Ingredients.addIngredient and returns its result
        // as is.
        return ingredients_list.addIngredient(ingredient_nm, ingredient_qta, ingredient_qta_before, ingredient_qta_after, ingredient_unit, ingredient_alt_real, ingredient_qta_orig);
    }

    /**
     * Joins every ingredient as "name (qty_label)", with a newline between entries and none at the
     * end; for example, two items give "Pasta (80 g)\nOil (10 g)", and an empty list returns "".
     */
    public String getIngredients_asList() {
        String toStr = "";
        for (int i = 0; i < ingredients_list.size(); i++) {
            Ingredient obj = ingredients_list.get(i);
            if (i == 0) {
                toStr = String.format("%s (%s)", obj.name, obj.qty_label);
            } else {
                toStr = String.format("%s\n%s (%s)", toStr, obj.name, obj.qty_label);
            }
        }
        return toStr;
    }

    //*******************************************************************************
    // loadRecipe_fromJSON() method
    //*******************************************************************************
    public boolean loadRecipe_fromJSON(JSONObject r) {
        // A missing scalar key falls back to the default written here, but "ingredients" is
        // required: getJSONArray throws when it is absent, the error is logged and false is
        // returned, and the scalar fields already read stay set. Otherwise the result is whatever
        // Ingredients.loadIngredients_fromJSON reports. The keys "lang", "dietType" and "kcalDiet"
        // that toJSON writes are not read back here.
        boolean           rc          = false;

        try {
            recipe_Name          = r.optString   ("name"    , "");
            recipe_ID            = r.optInt      ("recipe_id", 0 );
            recipe_Video         = r.optString   ("video"   , "");
            recipe_Desc          = r.optString   ("text"    , "");
            recipe_Color         = r.optString   ("color"   , "black");

            JSONArray jsonData   = r.getJSONArray("ingredients");
            rc                   = ingredients_list.loadIngredients_fromJSON(jsonData);
        } catch (Exception e) {
            APP.logErr(TAG, "[***ERROR***] ---: loadRecipe_fromJSON(): " + e.getMessage());
        }

        return rc;
    }

    //*******************************************************************************
    // toJSON() method
    //*******************************************************************************
    public JSONObject toJSON() {
        // If a put throws, the error is logged and the object is returned holding only the keys
        // written before the failure.
        JSONObject jsonRecipe = new JSONObject();

        try {
            // Save the recipe.
            jsonRecipe.put("lang"       , diet_Lang);
            jsonRecipe.put("dietType"   , diet_TypeCuisine);
            jsonRecipe.put("kcalDiet"   , diet_kcalDiet);
            jsonRecipe.put("name"       , recipe_Name);
            jsonRecipe.put("recipe_id"  , recipe_ID);
            jsonRecipe.put("video"      , recipe_Video);
            jsonRecipe.put("text"       , recipe_Desc);
            jsonRecipe.put("color"      , recipe_Color);
            jsonRecipe.put("ingredients", ingredients_list.toJSON());
        } catch (Exception e) {
            APP.logErr(TAG, "[***ERROR***] ---: toJSON(): " + e.getMessage());
        }

        String s = jsonRecipe.toString();

        return jsonRecipe;
    }

    //*******************************************************************************
    // toHTML() method
    //*******************************************************************************
    public String toHTML(int htmlVersion /*0,1, 2:Diet Day, 3:Menu, 4:e-mail*/) {
        // Builds the ingredient lines first, then wraps them for the requested version. Versions 0
        // and 1, and any other value not matched, produce "" because no branch runs. Versions 2
        // and 3 HTML-encode names and quantities. Version 4 is plain text for e-mail, so nothing
        // is encoded and each line ends in "\n". Any exception also yields "".
        String toHtml = "";
        try {
            // Checked once per call; when false, version 2 shows only the substitution link.
            int isUserAllowedToSeeVideo = utils.isUserAllowedToSeeVideo() ? 1 : 0;

            // Create a list in HTML of all the ingredients.
            String str_List = "";
            for (int i=0; i<ingredients_list.size(); i++) {
                Ingredient obj = ingredients_list.get(i);
                String ingredient_nm  = obj.name;
                String ingredient_qta = obj.qty_label;
                String li             = "";

                if (htmlVersion == 2/*Diet Day HTML*/) {
                    li = "&nbsp;&nbsp;&nbsp;<i>" + FxUtils.htmlEncode(ingredient_nm);
                    li += " " + FxUtils.htmlEncode(ingredient_qta) + "</i><br>";
                } else if (htmlVersion == 3/*Recipe HTML*/) {
                    li = "&nbsp;&nbsp;&nbsp;<i>" + FxUtils.htmlEncode(ingredient_nm);
                    li += " " + FxUtils.htmlEncode(ingredient_qta) + "</i><br>";
                } else if (htmlVersion == 4/*e-mail*/) {
                    li = "        " + ingredient_nm;
                    li += " " + ingredient_qta + "\n";
                }
                str_List += li;
            }

            // Two-column layout: the ingredient list takes the left 60% and the action links sit
            // in the column that starts at 60%. Each link helper returns "" when its data is
            // missing, so the right column can be empty.
            if        (htmlVersion == 2/*Diet Day HTML*/) {
                // List of ingredients.
                String substitution = getHtmlSubstitutionLink(meal_Name, FxUtils.toString(recipe_ID), recipe_Name, FxUtils.toString(diet_kcalDiet), diet_TypeCuisine, appCtx.getResources().getString(R.string.SUBSTITUTION));
                String ricettaLnk   = isUserAllowedToSeeVideo!=0  ? (getHtmlRecipeLink(recipe_Name, recipe_Desc, appCtx.getResources().getString(R.string.RICETTA))) : "";
                String video        = isUserAllowedToSeeVideo!=0  ? (getHtmlVideoLink(recipe_Video, appCtx.getResources().getString(R.string.VIDEO_RICETTA))) : "";

                String right_column = substitution + ricettaLnk + video;

                // Add the color of the recipe.
                toHtml += "<b><span style='color:" + cssColor(recipe_Color) + ";'>" + FxUtils.htmlEncode(recipe_Name) + "</b><br></span>";

                // Create the columns for the display of the ingredients and links.
                toHtml += "<div style='width:100%;overflow:hidden;padding-top:2px;'>";
                toHtml +=  "<div style='width:60%; float:left;'>" + str_List + "</div>";
                toHtml +=  "<div style='margin-left:60%;'>"       + right_column + "</div>";
                toHtml += "</div>";
            } else if (htmlVersion == 3/*Recipe HTML*/)  {
                toHtml = "<b>" + FxUtils.htmlEncode(recipe_Name) + "</b><br>";
                toHtml += str_List;
                toHtml += "<br>";
            } else if (htmlVersion == 4/*e-mail*/) {
                // Plain text: the name is not encoded and is indented by four spaces, each
                // ingredient by eight.
                toHtml  = "    " + recipe_Name + "\n";
                toHtml += str_List;
                toHtml += "\n";
            }
        } catch (Exception e) {
            APP.logErr(TAG, "[***ERROR***] ---: toHtml(): " + e.getMessage());
            toHtml = "";
        }
        return toHtml;
    }

    //*******************************************************************************
    // getHtmlSubstitutionLink() method
    //*******************************************************************************
    public String getHtmlSubstitutionLink(String meal, String recipeId, String recipeTitle, String kcalDiet, String dietType, String htmlLabel) {
        // Returns "" unless the title is non-empty and FxUtils.getInt gives a recipe id above 0,
        // so an id of "0" or "" gives no link. All five arguments go through jsString before they
        // are placed in the javascript: call, and the label is HTML-encoded.
        String toHtml = "";

        recipeTitle = FxUtils.Assert(recipeTitle, "");

        if ((recipeTitle.length()>0) && (FxUtils.getInt(recipeId, 0)>0)) {
            toHtml = "";

            toHtml += "<div style='height:24px;margin-bottom:6px;'>";
            toHtml +=  "<a style='vertical-align:bottom; text-decoration:none;' href='javascript:AndroidFunction.substitution(\"" + jsString(meal) + "\", \"" + jsString(recipeId) + "\", \"" + jsString(recipeTitle) + "\", \"" + jsString(kcalDiet) + "\", \"" + jsString(dietType) + "\");'>";
            toHtml +=   "<img src='file:///android_asset/ico_v21_replace.png' height='24' width='24'>";
            toHtml +=   "<span style='vertical-align:top; font-family:verdana; font-size:12px; color:gray;'>&nbsp;" + FxUtils.htmlEncode(htmlLabel) + "</span>";
            toHtml +=  "</a>";
            toHtml += "</div>";
        }
        return toHtml;
    }

    //*******************************************************************************
    // getHtmlVideoLink() method
    //*******************************************************************************
    public String getHtmlVideoLink(String videoUrl, String htmlLabel) {
        // Returns "" when the URL is empty; otherwise it returns a link whose javascript: call
        // carries the jsString-escaped URL.
        String toHtml = "";

        videoUrl = FxUtils.Assert(videoUrl, "");

        if (videoUrl.length()>0) {
            toHtml = "";

            toHtml += "<div style='height:24px;margin-bottom:6px;'>";
            toHtml +=  "<a style='vertical-align:bottom; text-decoration:none;' href='javascript:AndroidFunction.video(\"" + jsString(videoUrl) + "\");'>";
            toHtml +=   "<img src='file:///android_asset/ico_v21_video.png' height='24' width='24'>";
            toHtml +=   "<span style='vertical-align:top; font-family:verdana; font-size:12px; color:gray;'>&nbsp;" + FxUtils.htmlEncode(htmlLabel) + "</span>";
            toHtml +=  "</a>";
            toHtml += "</div>";
        }
        return toHtml;
    }

    //*******************************************************************************
    // getHtmlRecipeLink() method
    //*******************************************************************************
    public String getHtmlRecipeLink(String recipeTitle, String recipeDesc, String htmlLabel) {
        // Shown only when the description is non-empty; the title may be empty and is still passed
        // as the first argument.
        String toHtml = "";

        recipeDesc = FxUtils.Assert(recipeDesc, "");

        if (recipeDesc.length()>0) {
            toHtml = "";

            toHtml += "<div style='height:24px;margin-bottom:6px;'>";
            toHtml +=   "<a style='vertical-align:bottom; text-decoration:none;' href='javascript:AndroidFunction.ricetta(\"" + jsString(recipeTitle) + "\",\"" + jsString(recipeDesc) + "\");'>";
            toHtml +=    "<img src='file:///android_asset/ico_v21_recipe.png' height='24' width='24'>";
            toHtml +=    "<span style='vertical-align:top; font-family:verdana; font-size:12px; color:gray;'>&nbsp;" + FxUtils.htmlEncode(htmlLabel) + "</span>";
            toHtml +=   "</a>";
            toHtml += "</div>";
        }
        return toHtml;
    }

    // Encodes a value as the content of a JavaScript string literal inside an HTML attribute.
    private static String jsString(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // Only ASCII letters and digits pass unchanged. Every other char becomes a backslash,
            // a 'u' and four hex digits; for example, the letter e with an acute accent becomes
            // backslash-u00e9. A null value becomes "".
            if (ch < 128 && Character.isLetterOrDigit(ch)) {
                sb.append(ch);
            } else {
                String hex = Integer.toHexString(ch);
                // "0000".substring(hex.length()) supplies the leading zeros: hex "27" has length
                // 2, so "00" is added. A char never needs more than four hex digits, so the
                // substring index never exceeds 4.
                sb.append("\\u").append("0000".substring(hex.length())).append(hex);
            }
        }
        return sb.toString();
    }

    // Returns the color when it only uses characters of a CSS color value, "black" otherwise.
    private static String cssColor(String color) {
        // The whole string must match, so "red", "#ff0000" and "rgb(0, 0, 0)" pass, while null, an
        // empty string or any value with a quote or a semicolon gives "black".
        if (color == null || !color.matches("[A-Za-z0-9#(),.% ]+")) return "black";
        return color;
    }
}
