/*
 * Stores app-wide user, course, quiz-setting, page-text and theme-colour values in one private
 * SharedPreferences file named by APP_SHARED_PREFS. Any instance built from any Context therefore
 * reads the same stored data. The constructor opens the file and creates a single Editor, and each
 * setter writes one key through that Editor and then calls commit(). commit() writes to disk on
 * the calling thread before returning, so a value survives a new instance or a process restart
 * once its setter has returned. Getters read from the file, not from the public fields, which
 * serve only as fallbacks for some keys.
 */
package com.belvitra.Bean;

import android.content.Context;
import android.content.SharedPreferences;

public class RelatedColorBean {
    /**
     * Also names the XML file in the app's shared_prefs storage; changing this string makes every
     * value saved under the old name unreachable through this class.
     */
    private final String APP_SHARED_PREFS = "RelatedColorBean";
    /**
     * One Editor is reused by every setter, and edits collect in it until commit(). Anything a
     * caller stages through getcEditor() without committing is therefore written out by the next
     * setter call.
     */
    public SharedPreferences.Editor cEditor;
    /**
     * All getters read through this handle, never from the fields below, so a value committed by
     * any instance is what every getter returns.
     */
    public SharedPreferences cPrefs;
    /**
     * Their getters pass a literal "" as the fallback, and the setters write only to preferences,
     * so the accessors never read or update these fields.
     */
    public String aboutus = "", privacy_policy = "", terms_conditions = "", faq = "";
    /**
     * Of these, only reward_ad_enable is read by a getter, as the fallback when its key is
     * missing; no setter assigns any of them.
     */
    public String User_id = "", user_type = "", is_grand = "", review_type = "", product_id_pr = "", paid_user = "", f_name = "", l_name = "", user_photo = "", guest_no_of_tests_to_unlock = "", login_no_of_tests_to_unlock = "", customer_support = "", reward_ad_enable = "", source_notification = "";
    public String usermobile = "", referred_by = "", questionbank_enable = "", timebase_timeperques = "";
    /**
     * Each is the fallback passed to its getter, so a switch that was never stored reads false
     * unless a caller changes the public field before reading.
     */
    public boolean switch_sound,toggle_sound,switch_repetitive,switch_timebase;
    public String noofquestions = "", firstname = "", user_Mobile = "", timebase = "", title = "", numofoptions = "", course_image = "";
    /**
     * Same rule as the switch fields above: each is its getter's fallback and is false by default,
     * while the stored values live under their own g_swt_ keys.
     */
    public boolean g_swt_sound,g_swt_repetitive,g_swt_timebase;
    /**
     * The Button*, ToolbarBgColor and StatusBarColor getters fall back to these fields. The text,
     * background, font-icon, flag and abuse-icon getters fall back to a literal "" instead.
     */
    public String abuseiconColor = "", StatusBarColor = "", ToolbarBgColor = "", ButtonOtherColor = "", ButtonPrimaryColor = "", ButtonSecondaryColor = "",
            TextPrimaryColor = "", TextSecondaryColor = "", BgPrimaryColor = "", BgsecondaryColor = "", fonticonPrimaryColor = "", fonticonSecondaryColor = "", flagiconColor = "";
    public String usertoken = "", User_mail = "";
    public String g_numofques = "", g_timebase = "", g_ttltime = "";
    /**
     * CourseId and referral_link are getter fallbacks; getAct_test() ignores act_test and falls
     * back to "".
     */
    public String CourseId = "", referral_link = "", act_test = "";
    /**
     * Not initialised, so it holds null until assigned.
     */
    private String coursename;
    String perfomance = "", type_test = "", loc_name = "";
    String backgrondColor, Settings_question_pertime;
    /**
     * user_Email exists only in this object because its accessors never touch preferences, so its
     * value is lost whenever a new instance is created.
     */
    public String numofques = "", user_Email = "";
    /**
     * Fallback for getSaved_date(); 0 means no date has been stored, as long as no caller
     * reassigns this field.
     */
    public Long saved_date = 0L;
    public String Push_token = "";
    /**
     * my_credits and time_required are not used by their getters, which default to 0; time_based
     * and change_bookmark are the fallbacks for isTime_based() and isChange_bookmark().
     */
    public int my_credits;
    public int time_required;
    public boolean time_based;
    public boolean change_bookmark;
    /**
     * isAddDeviceEmailLoc() falls back to this field, so it reads false until a value is stored.
     */
    public boolean addDeviceEmailLoc = false;

    /**
     * MODE_PRIVATE limits the file to this app. Creating the Editor here means every later setter
     * on this object shares it for the object's lifetime.
     */
    public RelatedColorBean(Context mContext) {
        cPrefs = mContext.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        cEditor = cPrefs.edit();
    }

    /**
     * Key strings must match their setter exactly, "perfomance" included; a getter returns "" when
     * the key was never written or has been removed.
     */
    public String getPerfomance() {
        return cPrefs.getString("perfomance", "");
    }

    /**
     * commit() blocks until the write finishes and returns a success flag that this and every
     * other setter ignore. Passing null to putString removes the key, so the getter then returns
     * its fallback.
     */
    public void setPerfomance(String perfomance) {
        cEditor.putString("perfomance", perfomance);
        cEditor.commit();
    }

    public String getUser_Email() {
        return user_Email;
    }

    /**
     * Only assigns the field; nothing is committed, so the value does not outlive this instance.
     */
    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    public String getAboutus() {
        return cPrefs.getString("aboutus", "");
    }

    public void setAboutus(String aboutus) {
        cEditor.putString("aboutus", aboutus);
        cEditor.commit();
    }

    /**
     * When the key is absent this returns the saved_date field, 0L unless a caller has reassigned
     * it.
     */
    public Long getSaved_date() {
        return cPrefs.getLong("saved_date", saved_date);
    }

    /**
     * The Long is unboxed for putLong, so passing null throws NullPointerException before anything
     * is written.
     */
    public void setSaved_date(Long saved_date) {
        cEditor.putLong("saved_date", saved_date);
        cEditor.commit();
    }

    public String getPrivacy_policy() {
        return cPrefs.getString("privacy_policy", "");
    }

    public String getType_test() {
        return cPrefs.getString("type_test","");
    }

    public void setType_test(String type_test) {
        cEditor.putString("type_test", type_test);
        cEditor.commit();
    }

    public String getLoc_name() {
        return cPrefs.getString("loc_name","");
    }

    public void setLoc_name(String loc_name) {
        cEditor.putString("loc_name", loc_name);
        cEditor.commit();
    }

    public String getSource_notification() {
        return cPrefs.getString("source_notification","");
    }

    public void setSource_notification(String source_notification) {
        cEditor.putString("source_notification", source_notification);
        cEditor.commit();
    }

    public String getUser_photo() {
        return cPrefs.getString("user_photo","");
    }

    public void setUser_photo(String photo) {
        cEditor.putString("user_photo", photo);
        cEditor.commit();
    }

    public String getUser_type() {
        return cPrefs.getString("user_type","");
    }

    public void setUser_type(String user_type) {
        cEditor.putString("user_type", user_type);
        cEditor.commit();
    }

    public String getCustomer_support() {
        return cPrefs.getString("customer_support","");
    }

    public void setCustomer_support(String customer_support) {
        cEditor.putString("customer_support", customer_support);
        cEditor.commit();
    }

    /**
     * Kept as a string rather than a boolean, so callers compare text; an unset key yields "".
     */
    public String getPaid_user() {
        return cPrefs.getString("paid_user","");
    }

    public void setPaid_user(String paid_user) {
        cEditor.putString("paid_user", paid_user);
        cEditor.commit();
    }

    public String getProduct_id_pr() {
        return cPrefs.getString("product_id_pr","");
    }

    public void setProduct_id_pr(String product_id_pr) {
        cEditor.putString("product_id_pr", product_id_pr);
        cEditor.commit();
    }

    public String getReview_type() {
        return cPrefs.getString("review_type","");
    }

    public void setReview_type(String review_type) {
        cEditor.putString("review_type", review_type);
        cEditor.commit();
    }

    public void setPrivacy_policy(String privacy_policy) {
        cEditor.putString("privacy_policy", privacy_policy);
        cEditor.commit();
    }

    public String getTerms_conditions() {
        return cPrefs.getString("terms_conditions", "");
    }

    public void setTerms_conditions(String terms_conditions) {
        cEditor.putString("terms_conditions", terms_conditions);
        cEditor.commit();
    }
    public String getIs_grand() {
        return cPrefs.getString("is_grand", "");
    }
    public void setIs_grand(String is_grand) {
        cEditor.putString("is_grand", is_grand);
        cEditor.commit();
    }

    public String getQuestionbank_enable() {
        return cPrefs.getString("questionbank_enable", "");
    }
    public void setQuestionbank_enable(String questionbank_enable) {
        cEditor.putString("questionbank_enable", questionbank_enable);
        cEditor.commit();
    }

    /**
     * The count is stored as text. A caller that parses it must handle the "" returned for an
     * unset key, which Integer.parseInt rejects with NumberFormatException.
     */
    public String getGuest_no_of_tests_to_unlock() {
        return cPrefs.getString("guest_no_of_tests_to_unlock", "");
    }

    public void setGuest_no_of_tests_to_unlock(String guest_no_of_tests_to_unlock) {
        cEditor.putString("guest_no_of_tests_to_unlock", guest_no_of_tests_to_unlock);
        cEditor.commit();
    }
    public String getLogin_no_of_tests_to_unlock() {
        return cPrefs.getString("login_no_of_tests_to_unlock", "");
    }

    public void setLogin_no_of_tests_to_unlock(String login_no_of_tests_to_unlock) {
        cEditor.putString("login_no_of_tests_to_unlock", login_no_of_tests_to_unlock);
        cEditor.commit();
    }

    public String getFaq() {
        return cPrefs.getString("faq", "");
    }

    public void setFaq(String faq) {
        cEditor.putString("faq", faq);
        cEditor.commit();
    }

    public String getG_numofques() {
        return cPrefs.getString("g_numofques", "");
    }

    public void setG_numofques(String g_numofques) {
        cEditor.putString("g_numofques", g_numofques);
        cEditor.commit();
    }

    public String getF_name() {
        return cPrefs.getString("f_name", "");
    }

    public void setF_name(String f_name) {
        cEditor.putString("f_name", f_name);
        cEditor.commit();
    }
    public String getL_name() {
        return cPrefs.getString("l_name", "");
    }

    public void setL_name(String l_name) {
        cEditor.putString("l_name", l_name);
        cEditor.commit();
    }

    public String getG_timebase() {
        return cPrefs.getString("g_timebase", "");
    }

    public void setG_timebase(String g_timebase) {
        cEditor.putString("g_timebase", g_timebase);
        cEditor.commit();
    }

    /**
     * Key "user_Mobile" is separate from the "mobile" key used by getUsermobile/setUsermobile, so
     * neither pair sees the other's writes.
     */
    public String getUser_Mobile() {
        return cPrefs.getString("user_Mobile", "");
    }

    public void setUser_Mobile(String user_Mobile) {
        cEditor.putString("user_Mobile", user_Mobile);
        cEditor.commit();
    }

    /**
     * Returns the file name so other code can open the same preferences file directly and see
     * these keys.
     */
    public String getAPP_SHARED_PREFS() {
        return APP_SHARED_PREFS;
    }

    public String getAct_test() {
        return cPrefs.getString("act_test","");
    }
    public void setAct_test(String act_test) {

        cEditor.putString("act_test", act_test);
        cEditor.commit();
    }
    public String getG_ttltime() {
        return cPrefs.getString("g_ttltime", "");
    }

    public void setG_ttltime(String g_ttltime) {
        cEditor.putString("g_ttltime", g_ttltime);
        cEditor.commit();
    }

    public boolean isAddDeviceEmailLoc() {
        return cPrefs.getBoolean("addDeviceEmailLoc", addDeviceEmailLoc);
    }

    public void setAddDeviceEmailLoc(boolean addDeviceEmailLoc) {
        cEditor.putBoolean("addDeviceEmailLoc", addDeviceEmailLoc);
        cEditor.commit();
    }

    /**
     * Hands out the shared Editor; changes staged through it are persisted by the next commit from
     * any setter here.
     */
    public SharedPreferences.Editor getcEditor() {
        return cEditor;
    }

    /**
     * Replaces the Editor that every later setter writes through. An Editor from another
     * SharedPreferences file would send those writes to that file, while the getters keep reading
     * this one.
     */
    public void setcEditor(SharedPreferences.Editor cEditor) {
        this.cEditor = cEditor;
    }

    public String getPush_token() {
        return cPrefs.getString("Push_token", "");
    }

    public void setPush_token(String push_token) {
        cEditor.putString("Push_token", push_token);
        cEditor.commit();
    }

    public String getTimebase() {
        return cPrefs.getString("timebase", "");
    }

    public void setTimebase(String timebase) {
        cEditor.putString("timebase", timebase);
        cEditor.commit();
    }

    /**
     * No field backs this key; the value exists only in the preferences file.
     */
    public String getFull_address() {
        return cPrefs.getString("full_address", "");
    }

    public void setFull_address(String full_address) {
        cEditor.putString("full_address", full_address);
        cEditor.commit();
    }

    /**
     * Key is spelled "logititude", and every reader and writer must use exactly that spelling to
     * share the value.
     */
    public String getLogititude() {
        return cPrefs.getString("logititude", "");
    }

    public void setLogititude(String logititude) {
        cEditor.putString("logititude", logititude);
        cEditor.commit();
    }

    public String getCourse_image() {
        return cPrefs.getString("course_image", "");
    }

    public void setCourse_image(String course_image) {
        cEditor.putString("course_image", course_image);
        cEditor.commit();
    }

    /**
     * numofques, noofquestions, g_numofques and settings_no_questions are distinct keys; writing
     * one leaves the others unchanged.
     */
    public String getNumofques() {
        return cPrefs.getString("numofques", "");
    }

    public void setNumofques(String numofques) {
        cEditor.putString("numofques", numofques);
        cEditor.commit();
    }

    public String getNoofquestions() {
        return cPrefs.getString("noofquestions", "");
    }

    public void setNoofquestions(String noofquestions) {
        cEditor.putString("noofquestions", noofquestions);
        cEditor.commit();
    }

    public String getUsertoken() {
        return cPrefs.getString("usertoken", "");
    }

    public void setUsertoken(String usertoken) {
        cEditor.putString("usertoken", usertoken);
        cEditor.commit();
    }

    public String getTitle() {
        return cPrefs.getString("title", "");
    }

    public void setTitle(String title) {
        cEditor.putString("title", title);
        cEditor.commit();
    }

    public String getAbuseiconColor() {
        return cPrefs.getString("abuseiconColor", "");
    }

    public void setAbuseiconColor(String abuseiconColor) {
        cEditor.putString("abuseiconColor", abuseiconColor);
        cEditor.commit();
    }

    public String getNumofoptions() {
        return cPrefs.getString("numofoptions", "");
    }

    public void setNumofoptions(String numofoptions) {
        cEditor.putString("numofoptions", numofoptions);
        cEditor.commit();
    }


    public String getFlagiconColor() {
        return cPrefs.getString("flagiconColor", "");
    }

    /**
     * Key "User_mail" is persisted, unlike the user_Email accessors, which only use a field.
     */
    public String getUser_mail() {
        return cPrefs.getString("User_mail", "");
    }

    public void setUser_mail(String user_mail) {
        cEditor.putString("User_mail", user_mail);
        cEditor.commit();
    }

    public void setFlagiconColor(String flagiconColor) {
        cEditor.putString("flagiconColor", flagiconColor);
        cEditor.commit();
    }

    public String getFonticonSecondaryColor() {
        return cPrefs.getString("fonticonSecondaryColor", "");
    }

    public void setFonticonSecondaryColor(String fonticonSecondaryColor) {
        cEditor.putString("fonticonSecondaryColor", fonticonSecondaryColor);
        cEditor.commit();
    }

    public String getFonticonPrimaryColor() {
        return cPrefs.getString("fonticonPrimaryColor", "");
    }

    public void setFonticonPrimaryColor(String fonticonPrimaryColor) {
        cEditor.putString("fonticonPrimaryColor", fonticonPrimaryColor);
        cEditor.commit();
    }

    public String getBgsecondaryColor() {

        return cPrefs.getString("BgsecondaryColor", "");
    }

    public void setBgsecondaryColor(String bgsecondaryColor) {
        cEditor.putString("BgsecondaryColor", bgsecondaryColor);
        cEditor.commit();
    }

    public String getBgPrimaryColor() {

        return cPrefs.getString("BgPrimaryColor", "");
    }

    public void setBgPrimaryColor(String bgPrimaryColor) {
        cEditor.putString("BgPrimaryColor", bgPrimaryColor);
        cEditor.commit();
    }

    public String getTextSecondaryColor() {
        return cPrefs.getString("TextSecondaryColor", "");
    }

    public void setTextSecondaryColor(String textSecondaryColor) {
        cEditor.putString("TextSecondaryColor", textSecondaryColor);
        cEditor.commit();
    }

    public String getTextPrimaryColor() {
        return cPrefs.getString("TextPrimaryColor", "");
    }

    public void setTextPrimaryColor(String textPrimaryColor) {
        cEditor.putString("TextPrimaryColor", textPrimaryColor);
        cEditor.commit();
    }

    /**
     * Stored separately from "Settings_question_pertime"; the two keys do not mirror each other.
     */
    public String getTimebase_timeperques() {

        return cPrefs.getString("timebase_timeperques", "");
    }

    public void setTimebase_timeperques(String timebase_timeperques) {

        cEditor.putString("timebase_timeperques", timebase_timeperques);
        cEditor.commit();
    }

    public String getBackgrondColor() {

        return cPrefs.getString("backgrondColor", "");
    }

    public void setBackgrondColor(String backgrondColor) {

        cEditor.putString("backgrondColor", backgrondColor);
        cEditor.commit();
    }

    public String getSettings_question_pertime() {
        return cPrefs.getString("Settings_question_pertime", "");
    }

    public void setSettings_question_pertime(String settings_question_pertime) {
        cEditor.putString("Settings_question_pertime", settings_question_pertime);
        cEditor.commit();
    }

    public String getUser_id() {
        return cPrefs.getString("User_id", "");
    }

    public void setUser_id(String user_id) {
        cEditor.putString("User_id", user_id);
        cEditor.commit();
    }

    public String getSettings_no_questions() {
        return cPrefs.getString("settings_no_questions", "");
    }

    public void setSettings_no_questions(String settings_no_questions) {
        cEditor.putString("settings_no_questions", settings_no_questions);
        cEditor.commit();
    }

    /**
     * Independent of the "g_ttltime" key; each keeps its own value.
     */
    public String getSettings_total_time() {
        return cPrefs.getString("settings_total_time", "");
    }

    public void setSettings_total_time(String settings_total_time) {
        cEditor.putString("settings_total_time", settings_total_time);
        cEditor.commit();
    }

    /**
     * Defaults to 0 when unset, not to the time_required field.
     */
    public int getTime_required() {

        return cPrefs.getInt("time_required", 0);

    }


    public void setTime_required(int time_required) {
        cEditor.putInt("time_required", time_required);
        cEditor.commit();
    }

    /**
     * An int key: if the same key was ever written as another type, getInt throws
     * ClassCastException.
     */
    public int getMy_credits() {

        return cPrefs.getInt("my_credits", 0);
    }

    public void setMy_credits(int my_credits) {

        cEditor.putInt("my_credits", my_credits);
        cEditor.commit();
    }

    public boolean isTime_based() {

        return cPrefs.getBoolean("time_based", time_based);
    }

    public void setTime_based(boolean time_based) {
        cEditor.putBoolean("time_based", time_based);
        cEditor.commit();
    }

    public boolean isChange_bookmark() {
        return cPrefs.getBoolean("change_bookmark", change_bookmark);
    }

    public void setChange_bookmark(boolean change_bookmark) {
        cEditor.putBoolean("change_bookmark", change_bookmark);
        cEditor.commit();
    }

    /**
     * switch_sound and toggle_sound are separate keys, so setting one never changes what the other
     * returns.
     */
    public boolean isSwitch_sound() {
        return cPrefs.getBoolean("switch_sound",switch_sound);
    }

    public void setSwitch_sound(boolean switch_sound) {
        cEditor.putBoolean("switch_sound", switch_sound);
        cEditor.commit();
    }

    public boolean isSwitch_repetitive() {
        return cPrefs.getBoolean("switch_repetitive", switch_repetitive);
    }

    public void setSwitch_repetitive(boolean switch_repetitive) {
        cEditor.putBoolean("switch_repetitive", switch_repetitive);
        cEditor.commit();
    }

    public boolean isToggle_sound() {
        return cPrefs.getBoolean("toggle_sound", toggle_sound);
    }

    public void setToggle_sound(boolean toggle_sound) {
        cEditor.putBoolean("toggle_sound", toggle_sound);
        cEditor.commit();
    }

    public boolean isSwitch_timebase() {
        return cPrefs.getBoolean("switch_timebase", switch_timebase);
    }

    public void setSwitch_timebase(boolean switch_timebase) {
        cEditor.putBoolean("switch_timebase", switch_timebase);
        cEditor.commit();
    }
    /**
     * The g_swt_ keys are separate from the switch_ keys above, and each pair is stored and read
     * on its own.
     */
    public boolean isG_swt_sound() {
        return cPrefs.getBoolean("g_swt_sound",g_swt_sound);
    }

    public void setG_swt_sound(boolean g_swt_sound) {
        cEditor.putBoolean("g_swt_sound", g_swt_sound);
        cEditor.commit();
    }

    public boolean isG_swt_repetitive() {
        return cPrefs.getBoolean("g_swt_repetitive", g_swt_repetitive);
    }

    public void setG_swt_repetitive(boolean g_swt_repetitive) {
        cEditor.putBoolean("g_swt_repetitive", g_swt_repetitive);
        cEditor.commit();
    }

    public boolean isG_swt_timebase() {
        return cPrefs.getBoolean("g_swt_timebase", g_swt_timebase);
    }

    public void setG_swt_timebase(boolean g_swt_timebase) {
        cEditor.putBoolean("g_swt_timebase", g_swt_timebase);
        cEditor.commit();
    }

    /**
     * Falls back to the ButtonPrimaryColor field, "" unless reassigned, so changing that public
     * field changes what an unset key reads as.
     */
    public String getButtonPrimaryColor() {
        return cPrefs.getString("ButtonPrimaryColor", ButtonPrimaryColor);
    }

    public void setButtonPrimaryColor(String buttonPrimaryColor) {
        cEditor.putString("ButtonPrimaryColor", buttonPrimaryColor);
        cEditor.commit();
    }

    public String getButtonSecondaryColor() {

        return cPrefs.getString("ButtonSecondaryColor", ButtonSecondaryColor);
    }

    public void setButtonSecondaryColor(String buttonSecondaryColor) {
        cEditor.putString("ButtonSecondaryColor", buttonSecondaryColor);
        cEditor.commit();
    }

    public String getButtonOtherColor() {
        return cPrefs.getString("ButtonOtherColor", ButtonOtherColor);
    }

    public void setButtonOtherColor(String buttonOtherColor) {
        cEditor.putString("ButtonOtherColor", buttonOtherColor);
        cEditor.commit();
    }

    public String getToolbarBgColor() {
        return cPrefs.getString("ToolbarBgColor", ToolbarBgColor);
    }

    public void setToolbarBgColor(String toolbarBgColor) {
        cEditor.putString("ToolbarBgColor", toolbarBgColor);
        cEditor.commit();
    }

    public String getStatusBarColor() {
        return cPrefs.getString("StatusBarColor", StatusBarColor);
    }

    public void setStatusBarColor(String statusBarColor) {
        cEditor.putString("StatusBarColor", statusBarColor);
        cEditor.commit();
    }

    /**
     * Falls back to the CourseId field, so an unset key returns whatever that public field
     * currently holds.
     */
    public String getCourseId() {
        return cPrefs.getString("CourseId", CourseId);
    }

    public void setCourseId(String courseId) {
        cEditor.putString("CourseId", courseId);
        cEditor.commit();
    }

    /**
     * When the key is absent this returns the coursename field, which is null, so callers must
     * check for null rather than for an empty string.
     */
    public String getCoursename() {
        return cPrefs.getString("coursename", coursename);
    }

    /**
     * Storing null removes the key, after which the getter again returns null.
     */
    public void setCoursename(String coursename) {
        cEditor.putString("coursename", coursename);
        cEditor.commit();
    }

    public String getReferral_link() {
        return cPrefs.getString("referral_link", referral_link);
    }

    public void setReferral_link(String referral_link) {
        cEditor.putString("referral_link", referral_link);
        cEditor.commit();
    }

    public String getReferred_by() {
        return cPrefs.getString("referred_by", "");
    }

    public void setReferred_by(String referred_by) {
        cEditor.putString("referred_by", referred_by);
        cEditor.commit();
    }

    /**
     * The "firstname" key is independent of "f_name"; the two are written and read separately.
     */
    public String getFirstname() {
        return cPrefs.getString("firstname", "");
    }

    public void setFirstname(String name) {

        cEditor.putString("firstname", name);
        cEditor.commit();
    }

    /**
     * Reads key "mobile", not "usermobile" or "user_Mobile".
     */
    public String getUsermobile() {
        return cPrefs.getString("mobile", "");
    }

    public void setUsermobile(String mobile) {

        cEditor.putString("mobile", mobile);
        cEditor.commit();
    }
    /**
     * Falls back to the reward_ad_enable field, "" unless a caller reassigns it.
     */
    public String getReward_ad_enable() {
        return cPrefs.getString("reward_ad_enable", reward_ad_enable);
    }
    public void setReward_ad_enable(String reward_ad_enable) {
        cEditor.putString("reward_ad_enable", reward_ad_enable);
        cEditor.commit();
    }

}
