/*
 * Maps Android layout resource ids and root-view tags to the binding classes that drive each bound
 * layout, so the data binding library can build a binding for an inflated view. A static block
 * turns each layout resource id into a private ordinal from 1 to 73. getDataBinder splits that
 * range into runs of fifty and hands the request to one of two switch methods, each of which
 * checks the view's tag against the expected string before it constructs the binding. getLayoutId
 * works in the opposite direction, turning a tag string back into a layout resource id through a
 * nested table, and convertBrIdToString names bindable property ids. All tables are static and
 * filled by static initializers, so lookups share no per-instance state, and collectDependencies
 * returns the library's base adapters mapper so it can be consulted as well.
 */
package cx.grapho.melarossa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.databinding.ActivityCalorieCounterBindingImpl;
import cx.grapho.melarossa.databinding.ActivityDietBindingImpl;
import cx.grapho.melarossa.databinding.ActivityDietRegistrationBindingImpl;
import cx.grapho.melarossa.databinding.ActivityDietWeeklyBindingImpl;
import cx.grapho.melarossa.databinding.ActivityInfoBindingImpl;
import cx.grapho.melarossa.databinding.ActivityLoginBindingImpl;
import cx.grapho.melarossa.databinding.ActivityMainBindingImpl;
import cx.grapho.melarossa.databinding.ActivityNutritionalListBindingImpl;
import cx.grapho.melarossa.databinding.ActivitySomatotypeBindingImpl;
import cx.grapho.melarossa.databinding.ActivitySubstitutionsListBindingImpl;
import cx.grapho.melarossa.databinding.ActivityUserDietRegistrationBindingImpl;
import cx.grapho.melarossa.databinding.ActivityUserFinalRegistrationBindingImpl;
import cx.grapho.melarossa.databinding.ActivityUserPersonalMenuBindingImpl;
import cx.grapho.melarossa.databinding.ActivityUserRegistrationBindingImpl;
import cx.grapho.melarossa.databinding.ActivityWearableBindingImpl;
import cx.grapho.melarossa.databinding.ActivityWebviewBindingImpl;
import cx.grapho.melarossa.databinding.ActivityWeightCheckBindingImpl;
import cx.grapho.melarossa.databinding.ActivityYoutubeBindingImpl;
import cx.grapho.melarossa.databinding.DailyActivityItemBindingImpl;
import cx.grapho.melarossa.databinding.DietWeightHistogramItemBindingImpl;
import cx.grapho.melarossa.databinding.FragmentActivitiesBindingImpl;
import cx.grapho.melarossa.databinding.FragmentCalorieCounterBindingImpl;
import cx.grapho.melarossa.databinding.FragmentCalorieCounterSearchBindingImpl;
import cx.grapho.melarossa.databinding.FragmentDietDailyBindingImpl;
import cx.grapho.melarossa.databinding.FragmentDietPreferencesBindingImpl;
import cx.grapho.melarossa.databinding.FragmentDietWeeklyBindingImpl;
import cx.grapho.melarossa.databinding.FragmentEditDietBindingImpl;
import cx.grapho.melarossa.databinding.FragmentEditPasswordBindingImpl;
import cx.grapho.melarossa.databinding.FragmentEditPersonalDataBindingImpl;
import cx.grapho.melarossa.databinding.FragmentEditPrivacyBindingImpl;
import cx.grapho.melarossa.databinding.FragmentFoodPreferencesBindingImpl;
import cx.grapho.melarossa.databinding.FragmentGroceryBindingImpl;
import cx.grapho.melarossa.databinding.FragmentHomeBindingImpl;
import cx.grapho.melarossa.databinding.FragmentHomeViewPagerBindingImpl;
import cx.grapho.melarossa.databinding.FragmentLoginBindingImpl;
import cx.grapho.melarossa.databinding.FragmentNutritionalDescBindingImpl;
import cx.grapho.melarossa.databinding.FragmentNutritionalListBindingImpl;
import cx.grapho.melarossa.databinding.FragmentRecoverPasswordBindingImpl;
import cx.grapho.melarossa.databinding.FragmentRegDietTargetWeightBindingImpl;
import cx.grapho.melarossa.databinding.FragmentRegGenderBirthdateBindingImpl;
import cx.grapho.melarossa.databinding.FragmentRegUserDataBindingImpl;
import cx.grapho.melarossa.databinding.FragmentRegWeightHeightBindingImpl;
import cx.grapho.melarossa.databinding.FragmentSomatotypeBindingImpl;
import cx.grapho.melarossa.databinding.FragmentSportWatchBindingImpl;
import cx.grapho.melarossa.databinding.FragmentSubscriptionBindingImpl;
import cx.grapho.melarossa.databinding.FragmentSubstitutionsListBindingImpl;
import cx.grapho.melarossa.databinding.FragmentUserFinalDataBindingImpl;
import cx.grapho.melarossa.databinding.FragmentUserFinalRegInfoBindingImpl;
import cx.grapho.melarossa.databinding.FragmentUserMenuBindingImpl;
import cx.grapho.melarossa.databinding.FragmentWaistHipInsertionBindingImpl;
import cx.grapho.melarossa.databinding.FragmentWearableBindingImpl;
import cx.grapho.melarossa.databinding.FragmentWeightBindingImpl;
import cx.grapho.melarossa.databinding.FragmentWeightCheckBindingImpl;
import cx.grapho.melarossa.databinding.FragmentWeightHeightInsertionBindingImpl;
import cx.grapho.melarossa.databinding.LayoutDietHeaderBindingImpl;
import cx.grapho.melarossa.databinding.LayoutDietRegistrationHeaderBindingImpl;
import cx.grapho.melarossa.databinding.LayoutDietUserRegistrationHeaderBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFoodPreferenceNextButtonBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFoodPreferencesDescriptionBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFoodPreferencesFoodItemBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFragmentGroceriesListSeparatorBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFragmentHomeHeaderBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFragmentHomeNewsCardBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFragmentHomeServiceCardBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFragmentHomeServiceCardsContainerBindingImpl;
import cx.grapho.melarossa.databinding.LayoutFragmentHomeTopCardBindingImpl;
import cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBindingImpl;
import cx.grapho.melarossa.databinding.LayoutUserMenuItemBindingImpl;
import cx.grapho.melarossa.databinding.LayoutUserRegistrationHeaderBindingImpl;
import cx.grapho.melarossa.databinding.LayoutWaistHipSlidersBindingImpl;
import cx.grapho.melarossa.databinding.MelarossaHintBindingImpl;
import cx.grapho.melarossa.databinding.WeeklyActivityDopdownItemBindingImpl;
import cx.grapho.melarossa.databinding.WeeklyActivityItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and answers its lookups (binding construction, layout id
 * by tag, property name by id, dependent mappers) from static tables only, so every instance
 * behaves identically and no call changes state. Adding a bound layout means keeping four places
 * in step: an ordinal constant, a put in the static block, a case in the switch method that owns
 * its bucket, and a tag entry in InnerLayoutIdLookup. Leaving out the put makes getDataBinder
 * return null for that layout, and leaving out the case makes it return null after the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals start at 1 and run without gaps to 73, because 0 is what SparseIntArray.get returns
   * for a key it does not hold. getDataBinder treats any value that is not greater than zero as an
   * unknown layout, so an ordinal of 0 would make its layout unreachable. The gapless run also
   * keeps the bucket arithmetic in getDataBinder simple: ordinal n is served by bucket (n - 1) /
   * 50.
   */
  private static final int LAYOUT_ACTIVITYCALORIECOUNTER = 1;

  private static final int LAYOUT_ACTIVITYDIET = 2;

  private static final int LAYOUT_ACTIVITYDIETREGISTRATION = 3;

  private static final int LAYOUT_ACTIVITYDIETWEEKLY = 4;

  private static final int LAYOUT_ACTIVITYINFO = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYNUTRITIONALLIST = 8;

  private static final int LAYOUT_ACTIVITYSOMATOTYPE = 9;

  private static final int LAYOUT_ACTIVITYSUBSTITUTIONSLIST = 10;

  private static final int LAYOUT_ACTIVITYUSERDIETREGISTRATION = 11;

  private static final int LAYOUT_ACTIVITYUSERFINALREGISTRATION = 12;

  private static final int LAYOUT_ACTIVITYUSERPERSONALMENU = 13;

  private static final int LAYOUT_ACTIVITYUSERREGISTRATION = 14;

  private static final int LAYOUT_ACTIVITYWEARABLE = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYWEIGHTCHECK = 17;

  private static final int LAYOUT_ACTIVITYYOUTUBE = 18;

  private static final int LAYOUT_DAILYACTIVITYITEM = 19;

  private static final int LAYOUT_DIETWEIGHTHISTOGRAMITEM = 20;

  private static final int LAYOUT_FRAGMENTACTIVITIES = 21;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTER = 22;

  private static final int LAYOUT_FRAGMENTCALORIECOUNTERSEARCH = 23;

  private static final int LAYOUT_FRAGMENTDIETDAILY = 24;

  private static final int LAYOUT_FRAGMENTDIETPREFERENCES = 25;

  private static final int LAYOUT_FRAGMENTDIETWEEKLY = 26;

  private static final int LAYOUT_FRAGMENTEDITDIET = 27;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTEDITPERSONALDATA = 29;

  private static final int LAYOUT_FRAGMENTEDITPRIVACY = 30;

  private static final int LAYOUT_FRAGMENTFOODPREFERENCES = 31;

  private static final int LAYOUT_FRAGMENTGROCERY = 32;

  private static final int LAYOUT_FRAGMENTHOME = 33;

  private static final int LAYOUT_FRAGMENTHOMEVIEWPAGER = 34;

  private static final int LAYOUT_FRAGMENTLOGIN = 35;

  private static final int LAYOUT_FRAGMENTNUTRITIONALDESC = 36;

  private static final int LAYOUT_FRAGMENTNUTRITIONALLIST = 37;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTREGDIETTARGETWEIGHT = 39;

  private static final int LAYOUT_FRAGMENTREGGENDERBIRTHDATE = 40;

  private static final int LAYOUT_FRAGMENTREGUSERDATA = 41;

  private static final int LAYOUT_FRAGMENTREGWEIGHTHEIGHT = 42;

  private static final int LAYOUT_FRAGMENTSOMATOTYPE = 43;

  private static final int LAYOUT_FRAGMENTSPORTWATCH = 44;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 45;

  private static final int LAYOUT_FRAGMENTSUBSTITUTIONSLIST = 46;

  private static final int LAYOUT_FRAGMENTUSERFINALDATA = 47;

  private static final int LAYOUT_FRAGMENTUSERFINALREGINFO = 48;

  private static final int LAYOUT_FRAGMENTUSERMENU = 49;

  /**
   * Ordinal 50 is the last one in bucket 0, since (50 - 1) / 50 = 0, and it is the final case in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTWAISTHIPINSERTION = 50;

  /**
   * Ordinal 51 opens bucket 1: (51 - 1) / 50 = 1, so this layout and every later one are built by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTWEARABLE = 51;

  private static final int LAYOUT_FRAGMENTWEIGHT = 52;

  private static final int LAYOUT_FRAGMENTWEIGHTCHECK = 53;

  private static final int LAYOUT_FRAGMENTWEIGHTHEIGHTINSERTION = 54;

  private static final int LAYOUT_LAYOUTDIETHEADER = 55;

  private static final int LAYOUT_LAYOUTDIETREGISTRATIONHEADER = 56;

  private static final int LAYOUT_LAYOUTDIETUSERREGISTRATIONHEADER = 57;

  private static final int LAYOUT_LAYOUTFOODPREFERENCENEXTBUTTON = 58;

  private static final int LAYOUT_LAYOUTFOODPREFERENCESDESCRIPTION = 59;

  private static final int LAYOUT_LAYOUTFOODPREFERENCESFOODITEM = 60;

  private static final int LAYOUT_LAYOUTFRAGMENTGROCERIESLISTSEPARATOR = 61;

  private static final int LAYOUT_LAYOUTFRAGMENTHOMEHEADER = 62;

  private static final int LAYOUT_LAYOUTFRAGMENTHOMENEWSCARD = 63;

  private static final int LAYOUT_LAYOUTFRAGMENTHOMESERVICECARD = 64;

  private static final int LAYOUT_LAYOUTFRAGMENTHOMESERVICECARDSCONTAINER = 65;

  private static final int LAYOUT_LAYOUTFRAGMENTHOMETOPCARD = 66;

  private static final int LAYOUT_LAYOUTREGWEIGHTHEIGHTTARGET = 67;

  private static final int LAYOUT_LAYOUTUSERMENUITEM = 68;

  private static final int LAYOUT_LAYOUTUSERREGISTRATIONHEADER = 69;

  private static final int LAYOUT_LAYOUTWAISTHIPSLIDERS = 70;

  private static final int LAYOUT_MELAROSSAHINT = 71;

  private static final int LAYOUT_WEEKLYACTIVITYDOPDOWNITEM = 72;

  /**
   * 73 is the highest ordinal and equals the count of bound layouts, which is also the capacity
   * passed to both layout tables; (73 - 1) / 50 = 1, so the second bucket covers 51 through 73 and
   * holds 23 cases.
   */
  private static final int LAYOUT_WEEKLYACTIVITYITEM = 73;

  /**
   * Keys are layout resource ids from R.layout, and values are the private ordinals above. The
   * constructor argument only presizes storage for 73 entries; the array still grows if more puts
   * are added. Being static and final, it is shared by every instance and written only by the
   * static initializer below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Every layout resource id is distinct, so put order does not matter, but putting the same
    // resource id twice would keep only the later ordinal, since SparseIntArray.put replaces an
    // existing value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calorie_counter, LAYOUT_ACTIVITYCALORIECOUNTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diet, LAYOUT_ACTIVITYDIET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diet_registration, LAYOUT_ACTIVITYDIETREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diet_weekly, LAYOUT_ACTIVITYDIETWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nutritional_list, LAYOUT_ACTIVITYNUTRITIONALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_somatotype, LAYOUT_ACTIVITYSOMATOTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_substitutions_list, LAYOUT_ACTIVITYSUBSTITUTIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_diet_registration, LAYOUT_ACTIVITYUSERDIETREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_final_registration, LAYOUT_ACTIVITYUSERFINALREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_menu, LAYOUT_ACTIVITYUSERPERSONALMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_registration, LAYOUT_ACTIVITYUSERREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wearable, LAYOUT_ACTIVITYWEARABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_check, LAYOUT_ACTIVITYWEIGHTCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube, LAYOUT_ACTIVITYYOUTUBE);
        // From ordinal 19 the registrations move past the activity layouts; ordinals follow the
        // alphabetical order of the layout names, which is why the two item layouts fall between
        // the activity and fragment layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_activity_item, LAYOUT_DAILYACTIVITYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diet_weight_histogram_item, LAYOUT_DIETWEIGHTHISTOGRAMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calorie_counter, LAYOUT_FRAGMENTCALORIECOUNTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calorie_counter_search, LAYOUT_FRAGMENTCALORIECOUNTERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_daily, LAYOUT_FRAGMENTDIETDAILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_preferences, LAYOUT_FRAGMENTDIETPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_weekly, LAYOUT_FRAGMENTDIETWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_diet, LAYOUT_FRAGMENTEDITDIET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_personal_data, LAYOUT_FRAGMENTEDITPERSONALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_privacy, LAYOUT_FRAGMENTEDITPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_preferences, LAYOUT_FRAGMENTFOODPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grocery, LAYOUT_FRAGMENTGROCERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_view_pager, LAYOUT_FRAGMENTHOMEVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nutritional_desc, LAYOUT_FRAGMENTNUTRITIONALDESC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nutritional_list, LAYOUT_FRAGMENTNUTRITIONALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recover_password, LAYOUT_FRAGMENTRECOVERPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reg_diet_target_weight, LAYOUT_FRAGMENTREGDIETTARGETWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reg_gender_birthdate, LAYOUT_FRAGMENTREGGENDERBIRTHDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reg_user_data, LAYOUT_FRAGMENTREGUSERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reg_weight_height, LAYOUT_FRAGMENTREGWEIGHTHEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_somatotype, LAYOUT_FRAGMENTSOMATOTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_watch, LAYOUT_FRAGMENTSPORTWATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_substitutions_list, LAYOUT_FRAGMENTSUBSTITUTIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_final_data, LAYOUT_FRAGMENTUSERFINALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_final_reg_info, LAYOUT_FRAGMENTUSERFINALREGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_menu, LAYOUT_FRAGMENTUSERMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waist_hip_insertion, LAYOUT_FRAGMENTWAISTHIPINSERTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wearable, LAYOUT_FRAGMENTWEARABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight, LAYOUT_FRAGMENTWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_check, LAYOUT_FRAGMENTWEIGHTCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_height_insertion, LAYOUT_FRAGMENTWEIGHTHEIGHTINSERTION);
        // Ordinals from 55 upward belong to bucket 1, so these resource ids all route to
        // internalGetViewDataBinding1 even though they sit in the same table as the rest.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diet_header, LAYOUT_LAYOUTDIETHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diet_registration_header, LAYOUT_LAYOUTDIETREGISTRATIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diet_user_registration_header, LAYOUT_LAYOUTDIETUSERREGISTRATIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_preference_next_button, LAYOUT_LAYOUTFOODPREFERENCENEXTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_preferences_description, LAYOUT_LAYOUTFOODPREFERENCESDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_preferences_food_item, LAYOUT_LAYOUTFOODPREFERENCESFOODITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_groceries_list_separator, LAYOUT_LAYOUTFRAGMENTGROCERIESLISTSEPARATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_home_header, LAYOUT_LAYOUTFRAGMENTHOMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_home_news_card, LAYOUT_LAYOUTFRAGMENTHOMENEWSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_home_service_card, LAYOUT_LAYOUTFRAGMENTHOMESERVICECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_home_service_cards_container, LAYOUT_LAYOUTFRAGMENTHOMESERVICECARDSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_home_top_card, LAYOUT_LAYOUTFRAGMENTHOMETOPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reg_weight_height_target, LAYOUT_LAYOUTREGWEIGHTHEIGHTTARGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_menu_item, LAYOUT_LAYOUTUSERMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_registration_header, LAYOUT_LAYOUTUSERREGISTRATIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_waist_hip_sliders, LAYOUT_LAYOUTWAISTHIPSLIDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.melarossa_hint, LAYOUT_MELAROSSAHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_activity_dopdown_item, LAYOUT_WEEKLYACTIVITYDOPDOWNITEM);
        // The last registration, ordinal 73. Any resource id not put into this table yields 0 from
        // get and is reported by getDataBinder as unknown through a null result rather than an
        // exception.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_activity_item, LAYOUT_WEEKLYACTIVITYITEM);
  }

  /**
   * Builds the binding for ordinals 1 through 50. Each case compares the view's tag with the one
   * tag string expected for that layout and either constructs the matching binding over the given
   * view and component or throws IllegalArgumentException naming the layout and the received tag.
   * For example, ordinal 7 with tag layout/activity_main_0 yields an ActivityMainBindingImpl,
   * while the same ordinal with tag layout/fragment_home_0 throws. The caller has already rejected
   * a null tag.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every ordinal from 1 to 50 has its own case, and each case ends in either a return or a
    // throw, so control never falls from one case into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCALORIECOUNTER: {
        // The literal sits on the left of equals, so a tag that is not a String simply compares
        // false and leads to the exception instead of a ClassCastException; a null tag would also
        // compare false, though getDataBinder never passes one.
        if ("layout/activity_calorie_counter_0".equals(tag)) {
          // The view and component are passed unchanged to the binding's constructor, and this
          // method keeps no reference to either.
          return new ActivityCalorieCounterBindingImpl(component, view);
        }
        // String concatenation renders the tag through String.valueOf, so the message shows
        // whatever the tag's toString returns; the layout name in the message is fixed text
        // matching this case, which tells a maintainer which layout was expected and which tag
        // actually arrived.
        throw new IllegalArgumentException("The tag for activity_calorie_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIET: {
        if ("layout/activity_diet_0".equals(tag)) {
          return new ActivityDietBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIETREGISTRATION: {
        if ("layout/activity_diet_registration_0".equals(tag)) {
          return new ActivityDietRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diet_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIETWEEKLY: {
        if ("layout/activity_diet_weekly_0".equals(tag)) {
          return new ActivityDietWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diet_weekly is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Worked case: a view inflated from activity_main carries the tag layout/activity_main_0,
      // the lookup table gives ordinal 7, (7 - 1) / 50 = 0 sends it to this method, and the tag
      // check passes.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNUTRITIONALLIST: {
        if ("layout/activity_nutritional_list_0".equals(tag)) {
          return new ActivityNutritionalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nutritional_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOMATOTYPE: {
        if ("layout/activity_somatotype_0".equals(tag)) {
          return new ActivitySomatotypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_somatotype is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSTITUTIONSLIST: {
        if ("layout/activity_substitutions_list_0".equals(tag)) {
          return new ActivitySubstitutionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_substitutions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDIETREGISTRATION: {
        if ("layout/activity_user_diet_registration_0".equals(tag)) {
          return new ActivityUserDietRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_diet_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFINALREGISTRATION: {
        if ("layout/activity_user_final_registration_0".equals(tag)) {
          return new ActivityUserFinalRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_final_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPERSONALMENU: {
        if ("layout/activity_user_personal_menu_0".equals(tag)) {
          return new ActivityUserPersonalMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_personal_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERREGISTRATION: {
        if ("layout/activity_user_registration_0".equals(tag)) {
          return new ActivityUserRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARABLE: {
        if ("layout/activity_wearable_0".equals(tag)) {
          return new ActivityWearableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wearable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEIGHTCHECK: {
        if ("layout/activity_weight_check_0".equals(tag)) {
          return new ActivityWeightCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTUBE: {
        if ("layout/activity_youtube_0".equals(tag)) {
          return new ActivityYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
      }
      // Ordinal 19, in bucket 0 because (19 - 1) / 50 = 0; item layouts follow the same tag rule
      // as the screen layouts, so each item view handed to getDataBinder must carry its own tag.
      case  LAYOUT_DAILYACTIVITYITEM: {
        if ("layout/daily_activity_item_0".equals(tag)) {
          return new DailyActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_activity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIETWEIGHTHISTOGRAMITEM: {
        if ("layout/diet_weight_histogram_item_0".equals(tag)) {
          return new DietWeightHistogramItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diet_weight_histogram_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITIES: {
        if ("layout/fragment_activities_0".equals(tag)) {
          return new FragmentActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALORIECOUNTER: {
        if ("layout/fragment_calorie_counter_0".equals(tag)) {
          return new FragmentCalorieCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calorie_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALORIECOUNTERSEARCH: {
        if ("layout/fragment_calorie_counter_search_0".equals(tag)) {
          return new FragmentCalorieCounterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calorie_counter_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIETDAILY: {
        if ("layout/fragment_diet_daily_0".equals(tag)) {
          return new FragmentDietDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diet_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIETPREFERENCES: {
        if ("layout/fragment_diet_preferences_0".equals(tag)) {
          return new FragmentDietPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diet_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIETWEEKLY: {
        if ("layout/fragment_diet_weekly_0".equals(tag)) {
          return new FragmentDietWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diet_weekly is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDIET: {
        if ("layout/fragment_edit_diet_0".equals(tag)) {
          return new FragmentEditDietBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_diet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPASSWORD: {
        if ("layout/fragment_edit_password_0".equals(tag)) {
          return new FragmentEditPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPERSONALDATA: {
        if ("layout/fragment_edit_personal_data_0".equals(tag)) {
          return new FragmentEditPersonalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_personal_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPRIVACY: {
        if ("layout/fragment_edit_privacy_0".equals(tag)) {
          return new FragmentEditPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOODPREFERENCES: {
        if ("layout/fragment_food_preferences_0".equals(tag)) {
          return new FragmentFoodPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROCERY: {
        if ("layout/fragment_grocery_0".equals(tag)) {
          return new FragmentGroceryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grocery is invalid. Received: " + tag);
      }
      // Ordinal 33; the tag literal here, the put of R.layout.fragment_home in the static block
      // and the key in InnerLayoutIdLookup must all name the same layout for this binding to be
      // built.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEVIEWPAGER: {
        if ("layout/fragment_home_view_pager_0".equals(tag)) {
          return new FragmentHomeViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUTRITIONALDESC: {
        if ("layout/fragment_nutritional_desc_0".equals(tag)) {
          return new FragmentNutritionalDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nutritional_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUTRITIONALLIST: {
        if ("layout/fragment_nutritional_list_0".equals(tag)) {
          return new FragmentNutritionalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nutritional_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOVERPASSWORD: {
        if ("layout/fragment_recover_password_0".equals(tag)) {
          return new FragmentRecoverPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recover_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGDIETTARGETWEIGHT: {
        if ("layout/fragment_reg_diet_target_weight_0".equals(tag)) {
          return new FragmentRegDietTargetWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reg_diet_target_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGGENDERBIRTHDATE: {
        if ("layout/fragment_reg_gender_birthdate_0".equals(tag)) {
          return new FragmentRegGenderBirthdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reg_gender_birthdate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGUSERDATA: {
        if ("layout/fragment_reg_user_data_0".equals(tag)) {
          return new FragmentRegUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reg_user_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGWEIGHTHEIGHT: {
        if ("layout/fragment_reg_weight_height_0".equals(tag)) {
          return new FragmentRegWeightHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reg_weight_height is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOMATOTYPE: {
        if ("layout/fragment_somatotype_0".equals(tag)) {
          return new FragmentSomatotypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_somatotype is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORTWATCH: {
        if ("layout/fragment_sport_watch_0".equals(tag)) {
          return new FragmentSportWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sport_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSTITUTIONSLIST: {
        if ("layout/fragment_substitutions_list_0".equals(tag)) {
          return new FragmentSubstitutionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_substitutions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERFINALDATA: {
        if ("layout/fragment_user_final_data_0".equals(tag)) {
          return new FragmentUserFinalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_final_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERFINALREGINFO: {
        if ("layout/fragment_user_final_reg_info_0".equals(tag)) {
          return new FragmentUserFinalRegInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_final_reg_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMENU: {
        if ("layout/fragment_user_menu_0".equals(tag)) {
          return new FragmentUserMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_menu is invalid. Received: " + tag);
      }
      // Ordinal 50 is the highest this method handles; an ordinal of 51 or above reaching this
      // switch would match no case and produce null.
      case  LAYOUT_FRAGMENTWAISTHIPINSERTION: {
        if ("layout/fragment_waist_hip_insertion_0".equals(tag)) {
          return new FragmentWaistHipInsertionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waist_hip_insertion is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. Through getDataBinder that
    // cannot happen, because bucket 0 is selected only for ordinals 1 to 50 and each has a case; a
    // direct call with another id returns null rather than throwing.
    return null;
  }

  /**
   * Counterpart of internalGetViewDataBinding0 for ordinals 51 through 73, with the same contract:
   * a matching tag yields a new binding, a mismatched tag throws IllegalArgumentException, and an
   * id outside the range yields null. The split point is fixed by the divisor in getDataBinder, so
   * moving a case between the two methods without changing its ordinal would leave that layout
   * unreachable.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Ordinal 51, the first of this bucket: a view inflated from fragment_wearable arrives with
      // localizedLayoutId 51, and (51 - 1) / 50 = 1 routes it here.
      case  LAYOUT_FRAGMENTWEARABLE: {
        if ("layout/fragment_wearable_0".equals(tag)) {
          return new FragmentWearableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wearable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHT: {
        if ("layout/fragment_weight_0".equals(tag)) {
          return new FragmentWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTCHECK: {
        if ("layout/fragment_weight_check_0".equals(tag)) {
          return new FragmentWeightCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTHEIGHTINSERTION: {
        if ("layout/fragment_weight_height_insertion_0".equals(tag)) {
          return new FragmentWeightHeightInsertionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_height_insertion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIETHEADER: {
        if ("layout/layout_diet_header_0".equals(tag)) {
          return new LayoutDietHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diet_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIETREGISTRATIONHEADER: {
        if ("layout/layout_diet_registration_header_0".equals(tag)) {
          return new LayoutDietRegistrationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diet_registration_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIETUSERREGISTRATIONHEADER: {
        if ("layout/layout_diet_user_registration_header_0".equals(tag)) {
          return new LayoutDietUserRegistrationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diet_user_registration_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOODPREFERENCENEXTBUTTON: {
        if ("layout/layout_food_preference_next_button_0".equals(tag)) {
          return new LayoutFoodPreferenceNextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_food_preference_next_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOODPREFERENCESDESCRIPTION: {
        if ("layout/layout_food_preferences_description_0".equals(tag)) {
          return new LayoutFoodPreferencesDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_food_preferences_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOODPREFERENCESFOODITEM: {
        if ("layout/layout_food_preferences_food_item_0".equals(tag)) {
          return new LayoutFoodPreferencesFoodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_food_preferences_food_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTGROCERIESLISTSEPARATOR: {
        if ("layout/layout_fragment_groceries_list_separator_0".equals(tag)) {
          return new LayoutFragmentGroceriesListSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_groceries_list_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTHOMEHEADER: {
        if ("layout/layout_fragment_home_header_0".equals(tag)) {
          return new LayoutFragmentHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTHOMENEWSCARD: {
        if ("layout/layout_fragment_home_news_card_0".equals(tag)) {
          return new LayoutFragmentHomeNewsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_home_news_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTHOMESERVICECARD: {
        if ("layout/layout_fragment_home_service_card_0".equals(tag)) {
          return new LayoutFragmentHomeServiceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_home_service_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTHOMESERVICECARDSCONTAINER: {
        if ("layout/layout_fragment_home_service_cards_container_0".equals(tag)) {
          return new LayoutFragmentHomeServiceCardsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_home_service_cards_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTHOMETOPCARD: {
        if ("layout/layout_fragment_home_top_card_0".equals(tag)) {
          return new LayoutFragmentHomeTopCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_home_top_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREGWEIGHTHEIGHTTARGET: {
        if ("layout/layout_reg_weight_height_target_0".equals(tag)) {
          return new LayoutRegWeightHeightTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reg_weight_height_target is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERMENUITEM: {
        if ("layout/layout_user_menu_item_0".equals(tag)) {
          return new LayoutUserMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERREGISTRATIONHEADER: {
        if ("layout/layout_user_registration_header_0".equals(tag)) {
          return new LayoutUserRegistrationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_registration_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWAISTHIPSLIDERS: {
        if ("layout/layout_waist_hip_sliders_0".equals(tag)) {
          return new LayoutWaistHipSlidersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_waist_hip_sliders is invalid. Received: " + tag);
      }
      // Ordinal 71, handled like every other case: the tag must equal the literal exactly,
      // including the trailing _0, or the call throws.
      case  LAYOUT_MELAROSSAHINT: {
        if ("layout/melarossa_hint_0".equals(tag)) {
          return new MelarossaHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for melarossa_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_WEEKLYACTIVITYDOPDOWNITEM: {
        if ("layout/weekly_activity_dopdown_item_0".equals(tag)) {
          return new WeeklyActivityDopdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_activity_dopdown_item is invalid. Received: " + tag);
      }
      // Ordinal 73, the last case; (73 - 1) / 50 = 1 keeps it in this bucket.
      case  LAYOUT_WEEKLYACTIVITYITEM: {
        if ("layout/weekly_activity_item_0".equals(tag)) {
          return new WeeklyActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_activity_item is invalid. Received: " + tag);
      }
    }
    // Returned only for an id outside 51 to 73; getDataBinder never sends such an id here, since
    // each ordinal in the bucket has a case.
    return null;
  }

  /**
   * Main entry for a single root view: looks the layout resource id up in
   * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view to carry a tag, and dispatches on the
   * ordinal's bucket to the switch method that builds the binding. Outcomes are a new binding,
   * null for a layout this mapper does not know, RuntimeException for a missing tag, or
   * IllegalArgumentException from the switch methods for a tag that does not belong to the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is how an unregistered layout id,
    // including 0 itself, is recognized without a separate containsKey call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ordinals are valid; anything else skips straight to the null result, and the
    // view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch methods compare against the same
      // object that was checked for null here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with RuntimeException before dispatch, so the switch methods
        // can assume a non-null tag; this is a different exception type from the
        // IllegalArgumentException thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ordinals in runs of fifty: ordinals 1 to 50 give 0 and 51 to 73
      // give 1. For example, ordinal 50 gives 49 / 50 = 0 and ordinal 51 gives 50 / 50 = 1. A
      // quotient of 2 or more has no case here and falls through to null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout; it is also the result when
    // a bucket method returns null.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It returns null for a null or
   * empty array and for an unregistered layout, and throws RuntimeException when the first view
   * has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first so that views[0] below is only read when at least one
    // view exists; without them an empty array would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a registered layout requires a tag on its first
        // root view, and a null tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Unhandled case here.
    }
    return null;
  }

  /**
   * Reverse of the tag checks: turns a root-view tag string into its layout resource id. A null or
   * unknown tag yields 0, a value Android never assigns as a resource id, so callers can test for
   * 0 rather than catch an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the map is built on the first getLayoutId call rather than when this class
    // loads. Keys are compared with String equality, so the tag must match exactly; for example,
    // layout/fragment_home_0 returns R.layout.fragment_home.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids the NullPointerException that auto-unboxing a
    // missing Integer would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name through InnerBrLookup; ids 0, 1 and 2 give _all, data
   * and user, and any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one relies on so the caller can consult them too. A new list is built
   * on every call, so the caller may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because it shares the simple name DataBinderMapperImpl with this
    // class, so an import would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property names by numeric id for convertBrIdToString. As a nested class, it is
   * initialized on its first use, at the first convertBrIdToString call, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Presized for exactly the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, named _all, is the id the data binding library uses to signal that every property of
      // an observable changed; the ids must stay unique, because a repeated put would overwrite
      // the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "user");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId, the inverse of the tag literals tested in the two
   * switch methods. Each key must be spelled exactly like the literal in the matching case,
   * otherwise getLayoutId and getDataBinder would disagree about which tag belongs to which
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 73 up to 128 buckets, giving a resize threshold of 128
     * × 0.75 = 96 at the default load factor, so all 73 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Keys follow the pattern layout/, then the layout name, then _0; for instance,
      // activity_calorie_counter becomes layout/activity_calorie_counter_0. Values are the same
      // R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables chain: tag to
      // resource id here, then resource id to ordinal there.
      sKeys.put("layout/activity_calorie_counter_0", R.layout.activity_calorie_counter);
      sKeys.put("layout/activity_diet_0", R.layout.activity_diet);
      sKeys.put("layout/activity_diet_registration_0", R.layout.activity_diet_registration);
      sKeys.put("layout/activity_diet_weekly_0", R.layout.activity_diet_weekly);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_nutritional_list_0", R.layout.activity_nutritional_list);
      sKeys.put("layout/activity_somatotype_0", R.layout.activity_somatotype);
      sKeys.put("layout/activity_substitutions_list_0", R.layout.activity_substitutions_list);
      sKeys.put("layout/activity_user_diet_registration_0", R.layout.activity_user_diet_registration);
      sKeys.put("layout/activity_user_final_registration_0", R.layout.activity_user_final_registration);
      sKeys.put("layout/activity_user_personal_menu_0", R.layout.activity_user_personal_menu);
      sKeys.put("layout/activity_user_registration_0", R.layout.activity_user_registration);
      sKeys.put("layout/activity_wearable_0", R.layout.activity_wearable);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_weight_check_0", R.layout.activity_weight_check);
      sKeys.put("layout/activity_youtube_0", R.layout.activity_youtube);
      sKeys.put("layout/daily_activity_item_0", R.layout.daily_activity_item);
      sKeys.put("layout/diet_weight_histogram_item_0", R.layout.diet_weight_histogram_item);
      sKeys.put("layout/fragment_activities_0", R.layout.fragment_activities);
      sKeys.put("layout/fragment_calorie_counter_0", R.layout.fragment_calorie_counter);
      sKeys.put("layout/fragment_calorie_counter_search_0", R.layout.fragment_calorie_counter_search);
      sKeys.put("layout/fragment_diet_daily_0", R.layout.fragment_diet_daily);
      sKeys.put("layout/fragment_diet_preferences_0", R.layout.fragment_diet_preferences);
      sKeys.put("layout/fragment_diet_weekly_0", R.layout.fragment_diet_weekly);
      sKeys.put("layout/fragment_edit_diet_0", R.layout.fragment_edit_diet);
      sKeys.put("layout/fragment_edit_password_0", R.layout.fragment_edit_password);
      sKeys.put("layout/fragment_edit_personal_data_0", R.layout.fragment_edit_personal_data);
      sKeys.put("layout/fragment_edit_privacy_0", R.layout.fragment_edit_privacy);
      sKeys.put("layout/fragment_food_preferences_0", R.layout.fragment_food_preferences);
      sKeys.put("layout/fragment_grocery_0", R.layout.fragment_grocery);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_view_pager_0", R.layout.fragment_home_view_pager);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_nutritional_desc_0", R.layout.fragment_nutritional_desc);
      sKeys.put("layout/fragment_nutritional_list_0", R.layout.fragment_nutritional_list);
      sKeys.put("layout/fragment_recover_password_0", R.layout.fragment_recover_password);
      sKeys.put("layout/fragment_reg_diet_target_weight_0", R.layout.fragment_reg_diet_target_weight);
      sKeys.put("layout/fragment_reg_gender_birthdate_0", R.layout.fragment_reg_gender_birthdate);
      sKeys.put("layout/fragment_reg_user_data_0", R.layout.fragment_reg_user_data);
      sKeys.put("layout/fragment_reg_weight_height_0", R.layout.fragment_reg_weight_height);
      sKeys.put("layout/fragment_somatotype_0", R.layout.fragment_somatotype);
      sKeys.put("layout/fragment_sport_watch_0", R.layout.fragment_sport_watch);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_substitutions_list_0", R.layout.fragment_substitutions_list);
      sKeys.put("layout/fragment_user_final_data_0", R.layout.fragment_user_final_data);
      sKeys.put("layout/fragment_user_final_reg_info_0", R.layout.fragment_user_final_reg_info);
      sKeys.put("layout/fragment_user_menu_0", R.layout.fragment_user_menu);
      sKeys.put("layout/fragment_waist_hip_insertion_0", R.layout.fragment_waist_hip_insertion);
      sKeys.put("layout/fragment_wearable_0", R.layout.fragment_wearable);
      sKeys.put("layout/fragment_weight_0", R.layout.fragment_weight);
      sKeys.put("layout/fragment_weight_check_0", R.layout.fragment_weight_check);
      sKeys.put("layout/fragment_weight_height_insertion_0", R.layout.fragment_weight_height_insertion);
      sKeys.put("layout/layout_diet_header_0", R.layout.layout_diet_header);
      sKeys.put("layout/layout_diet_registration_header_0", R.layout.layout_diet_registration_header);
      sKeys.put("layout/layout_diet_user_registration_header_0", R.layout.layout_diet_user_registration_header);
      sKeys.put("layout/layout_food_preference_next_button_0", R.layout.layout_food_preference_next_button);
      sKeys.put("layout/layout_food_preferences_description_0", R.layout.layout_food_preferences_description);
      sKeys.put("layout/layout_food_preferences_food_item_0", R.layout.layout_food_preferences_food_item);
      sKeys.put("layout/layout_fragment_groceries_list_separator_0", R.layout.layout_fragment_groceries_list_separator);
      sKeys.put("layout/layout_fragment_home_header_0", R.layout.layout_fragment_home_header);
      sKeys.put("layout/layout_fragment_home_news_card_0", R.layout.layout_fragment_home_news_card);
      sKeys.put("layout/layout_fragment_home_service_card_0", R.layout.layout_fragment_home_service_card);
      sKeys.put("layout/layout_fragment_home_service_cards_container_0", R.layout.layout_fragment_home_service_cards_container);
      sKeys.put("layout/layout_fragment_home_top_card_0", R.layout.layout_fragment_home_top_card);
      sKeys.put("layout/layout_reg_weight_height_target_0", R.layout.layout_reg_weight_height_target);
      sKeys.put("layout/layout_user_menu_item_0", R.layout.layout_user_menu_item);
      sKeys.put("layout/layout_user_registration_header_0", R.layout.layout_user_registration_header);
      sKeys.put("layout/layout_waist_hip_sliders_0", R.layout.layout_waist_hip_sliders);
      sKeys.put("layout/melarossa_hint_0", R.layout.melarossa_hint);
      sKeys.put("layout/weekly_activity_dopdown_item_0", R.layout.weekly_activity_dopdown_item);
      // The final entry; the map ends up holding one key per bound layout, 73 in all, matching the
      // ordinal count.
      sKeys.put("layout/weekly_activity_item_0", R.layout.weekly_activity_item);
    }
  }
}
