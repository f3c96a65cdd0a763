/*
 * Connects each of this module's 56 layout resources to the binding class that wraps its inflated
 * views, for the AndroidX data binding library. getDataBinder looks up the R.layout id in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a dense index from 1 to 56. It then checks that the root view
 * carries a tag and sends the index to one of two switch methods, each covering a block of up to
 * 50 indices; the case checks the exact tag string and constructs the binding. getLayoutId does
 * the reverse, turning a tag string into an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. Every table is static, is
 * filled once when its class initializes and is only read after that.
 */
package com.lornelio.stc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.databinding.ActivityAboutUsBindingImpl;
import com.lornelio.stc.databinding.ActivityAuthenticationResultBindingImpl;
import com.lornelio.stc.databinding.ActivityChangeMobileBindingImpl;
import com.lornelio.stc.databinding.ActivityChangeNickNameBindingImpl;
import com.lornelio.stc.databinding.ActivityChoiceExchangeGoodsBindingImpl;
import com.lornelio.stc.databinding.ActivityCreateOrEditAddressBindingImpl;
import com.lornelio.stc.databinding.ActivityExchangeMallBindingImpl;
import com.lornelio.stc.databinding.ActivityExchangeRecordBindingImpl;
import com.lornelio.stc.databinding.ActivityExchangeRecordDetailsBindingImpl;
import com.lornelio.stc.databinding.ActivityExchangeSuccessBindingImpl;
import com.lornelio.stc.databinding.ActivityFeedbackBindingImpl;
import com.lornelio.stc.databinding.ActivityGameBindingImpl;
import com.lornelio.stc.databinding.ActivityGestureBindingImpl;
import com.lornelio.stc.databinding.ActivityLauncherBindingImpl;
import com.lornelio.stc.databinding.ActivityLoginBindingImpl;
import com.lornelio.stc.databinding.ActivityMainBindingImpl;
import com.lornelio.stc.databinding.ActivityMessageRoomBindingImpl;
import com.lornelio.stc.databinding.ActivityMyAssetsBindingImpl;
import com.lornelio.stc.databinding.ActivityMyMinerBindingImpl;
import com.lornelio.stc.databinding.ActivityPersonalSettingBindingImpl;
import com.lornelio.stc.databinding.ActivityRealNameAuthenticationBindingImpl;
import com.lornelio.stc.databinding.ActivityReceivingAddressBindingImpl;
import com.lornelio.stc.databinding.ActivitySearchExchangeGoodsBindingImpl;
import com.lornelio.stc.databinding.ActivityShareBindingImpl;
import com.lornelio.stc.databinding.ActivityWebBindingImpl;
import com.lornelio.stc.databinding.DialogAddressSelectedBindingImpl;
import com.lornelio.stc.databinding.DialogAuthenticationBindingImpl;
import com.lornelio.stc.databinding.DialogCommonBindingImpl;
import com.lornelio.stc.databinding.DialogPhotographPictureBindingImpl;
import com.lornelio.stc.databinding.DialogTowButtonCommonBindingImpl;
import com.lornelio.stc.databinding.FragmentAssetsBindingImpl;
import com.lornelio.stc.databinding.FragmentChangeMobileBindingImpl;
import com.lornelio.stc.databinding.FragmentGameBindingImpl;
import com.lornelio.stc.databinding.FragmentInfoBindingImpl;
import com.lornelio.stc.databinding.FragmentMallBindingImpl;
import com.lornelio.stc.databinding.FragmentMeBindingImpl;
import com.lornelio.stc.databinding.FragmentMineBindingImpl;
import com.lornelio.stc.databinding.FragmentMyMinerListBindingImpl;
import com.lornelio.stc.databinding.FragmentNewPhoneNumberBindingImpl;
import com.lornelio.stc.databinding.ItemAddressBindingImpl;
import com.lornelio.stc.databinding.ItemAssetsRevenueExpenditureBindingImpl;
import com.lornelio.stc.databinding.ItemExchangeBindingImpl;
import com.lornelio.stc.databinding.ItemGameBindingImpl;
import com.lornelio.stc.databinding.ItemInfoBindingImpl;
import com.lornelio.stc.databinding.ItemMainTabBindingImpl;
import com.lornelio.stc.databinding.ItemMallGoodsBindingImpl;
import com.lornelio.stc.databinding.ItemMessageBindingImpl;
import com.lornelio.stc.databinding.ItemMyAddressBindingImpl;
import com.lornelio.stc.databinding.ItemMyMinerListBindingImpl;
import com.lornelio.stc.databinding.ItemNoticeFlipperBindingImpl;
import com.lornelio.stc.databinding.LayoutMyMinerEmptyBindingImpl;
import com.lornelio.stc.databinding.LayoutMyMinerListBindingImpl;
import com.lornelio.stc.databinding.LayoutRecyclerviewBindingImpl;
import com.lornelio.stc.databinding.LayoutSearchTitleBindingImpl;
import com.lornelio.stc.databinding.LayoutSimpleEmptyBindingImpl;
import com.lornelio.stc.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding, renaming or removing a layout means changing four places that must stay in step: a
 * LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string, and
 * the matching key in InnerLayoutIdLookup. If any one of them is missed, the layout is either
 * skipped (null result) or rejected with a tag error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run from 1 to 56 with no gaps, in alphabetical order of the layout names.
   * Index 0 is never used, because SparseIntArray.get returns 0 for an unknown key and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONRESULT = 2;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILE = 3;

  private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 4;

  private static final int LAYOUT_ACTIVITYCHOICEEXCHANGEGOODS = 5;

  private static final int LAYOUT_ACTIVITYCREATEOREDITADDRESS = 6;

  private static final int LAYOUT_ACTIVITYEXCHANGEMALL = 7;

  private static final int LAYOUT_ACTIVITYEXCHANGERECORD = 8;

  private static final int LAYOUT_ACTIVITYEXCHANGERECORDDETAILS = 9;

  private static final int LAYOUT_ACTIVITYEXCHANGESUCCESS = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYGAME = 12;

  private static final int LAYOUT_ACTIVITYGESTURE = 13;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMESSAGEROOM = 17;

  private static final int LAYOUT_ACTIVITYMYASSETS = 18;

  private static final int LAYOUT_ACTIVITYMYMINER = 19;

  private static final int LAYOUT_ACTIVITYPERSONALSETTING = 20;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTHENTICATION = 21;

  private static final int LAYOUT_ACTIVITYRECEIVINGADDRESS = 22;

  private static final int LAYOUT_ACTIVITYSEARCHEXCHANGEGOODS = 23;

  private static final int LAYOUT_ACTIVITYSHARE = 24;

  private static final int LAYOUT_ACTIVITYWEB = 25;

  /**
   * Dialog layouts take indices 26 to 30, right after the 25 activity layouts.
   */
  private static final int LAYOUT_DIALOGADDRESSSELECTED = 26;

  private static final int LAYOUT_DIALOGAUTHENTICATION = 27;

  private static final int LAYOUT_DIALOGCOMMON = 28;

  private static final int LAYOUT_DIALOGPHOTOGRAPHPICTURE = 29;

  private static final int LAYOUT_DIALOGTOWBUTTONCOMMON = 30;

  /**
   * Fragment layouts take indices 31 to 39.
   */
  private static final int LAYOUT_FRAGMENTASSETS = 31;

  private static final int LAYOUT_FRAGMENTCHANGEMOBILE = 32;

  private static final int LAYOUT_FRAGMENTGAME = 33;

  private static final int LAYOUT_FRAGMENTINFO = 34;

  private static final int LAYOUT_FRAGMENTMALL = 35;

  private static final int LAYOUT_FRAGMENTME = 36;

  private static final int LAYOUT_FRAGMENTMINE = 37;

  private static final int LAYOUT_FRAGMENTMYMINERLIST = 38;

  private static final int LAYOUT_FRAGMENTNEWPHONENUMBER = 39;

  /**
   * Item layouts take indices 40 to 50. Together with the earlier groups they fill the first
   * dispatch block exactly.
   */
  private static final int LAYOUT_ITEMADDRESS = 40;

  private static final int LAYOUT_ITEMASSETSREVENUEEXPENDITURE = 41;

  private static final int LAYOUT_ITEMEXCHANGE = 42;

  private static final int LAYOUT_ITEMGAME = 43;

  private static final int LAYOUT_ITEMINFO = 44;

  private static final int LAYOUT_ITEMMAINTAB = 45;

  private static final int LAYOUT_ITEMMALLGOODS = 46;

  private static final int LAYOUT_ITEMMESSAGE = 47;

  private static final int LAYOUT_ITEMMYADDRESS = 48;

  private static final int LAYOUT_ITEMMYMINERLIST = 49;

  /**
   * Index 50 is the last one served by internalGetViewDataBinding0: (50 - 1) / 50 = 0 in
   * getDataBinder's block arithmetic.
   */
  private static final int LAYOUT_ITEMNOTICEFLIPPER = 50;

  /**
   * Index 51 opens the second block: (51 - 1) / 50 = 1, so this constant and the five after it are
   * handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTMYMINEREMPTY = 51;

  private static final int LAYOUT_LAYOUTMYMINERLIST = 52;

  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 53;

  private static final int LAYOUT_LAYOUTSEARCHTITLE = 54;

  private static final int LAYOUT_LAYOUTSIMPLEEMPTY = 55;

  private static final int LAYOUT_LAYOUTTITLE = 56;

  /**
   * Maps an R.layout resource id to the internal index defined above. The initial capacity 56
   * matches the number of puts below, so the array never has to grow. Any id not put here reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Runs once, when the class initializes. It turns resource ids, whose values are set
    // elsewhere, into the small fixed constants declared here, so the switch statements can use
    // those constants as case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_result, LAYOUT_ACTIVITYAUTHENTICATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile, LAYOUT_ACTIVITYCHANGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_nick_name, LAYOUT_ACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_exchange_goods, LAYOUT_ACTIVITYCHOICEEXCHANGEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_or_edit_address, LAYOUT_ACTIVITYCREATEOREDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_mall, LAYOUT_ACTIVITYEXCHANGEMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record, LAYOUT_ACTIVITYEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record_details, LAYOUT_ACTIVITYEXCHANGERECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_success, LAYOUT_ACTIVITYEXCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture, LAYOUT_ACTIVITYGESTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_room, LAYOUT_ACTIVITYMESSAGEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_assets, LAYOUT_ACTIVITYMYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_miner, LAYOUT_ACTIVITYMYMINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_setting, LAYOUT_ACTIVITYPERSONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_authentication, LAYOUT_ACTIVITYREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiving_address, LAYOUT_ACTIVITYRECEIVINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_exchange_goods, LAYOUT_ACTIVITYSEARCHEXCHANGEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_selected, LAYOUT_DIALOGADDRESSSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication, LAYOUT_DIALOGAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photograph_picture, LAYOUT_DIALOGPHOTOGRAPHPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tow_button_common, LAYOUT_DIALOGTOWBUTTONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets, LAYOUT_FRAGMENTASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_mobile, LAYOUT_FRAGMENTCHANGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_miner_list, LAYOUT_FRAGMENTMYMINERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_phone_number, LAYOUT_FRAGMENTNEWPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assets_revenue_expenditure, LAYOUT_ITEMASSETSREVENUEEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange, LAYOUT_ITEMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_goods, LAYOUT_ITEMMALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_address, LAYOUT_ITEMMYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_miner_list, LAYOUT_ITEMMYMINERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_flipper, LAYOUT_ITEMNOTICEFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_miner_empty, LAYOUT_LAYOUTMYMINEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_miner_list, LAYOUT_LAYOUTMYMINERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_title, LAYOUT_LAYOUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_empty, LAYOUT_LAYOUTSIMPLEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  /**
   * Builds the binding for internal indices 1 to 50. Each case accepts exactly one tag,
   * "layout/<layout name>_0", and constructs the matching BindingImpl from the component and root
   * view. Any other tag throws IllegalArgumentException with the layout name and the tag it
   * received. It falls through to null only for an index with no case here, which getDataBinder's
   * block split never passes in.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS:
          // The string literal is the receiver of equals, so a tag that is not a String, or is an
          // equal-looking object of another type, simply fails the check. It does not throw a
          // ClassCastException; it ends up at the IllegalArgumentException below.
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // No break is needed after a case, because every path through it either returns or
          // throws. A wrong tag never falls through into the next layout's check.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYAUTHENTICATIONRESULT:
          if("layout/activity_authentication_result_0".equals(tag)) {
            return new ActivityAuthenticationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_result is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCHANGEMOBILE:
          if("layout/activity_change_mobile_0".equals(tag)) {
            return new ActivityChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCHANGENICKNAME:
          if("layout/activity_change_nick_name_0".equals(tag)) {
            return new ActivityChangeNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_nick_name is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCHOICEEXCHANGEGOODS:
          if("layout/activity_choice_exchange_goods_0".equals(tag)) {
            return new ActivityChoiceExchangeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choice_exchange_goods is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYCREATEOREDITADDRESS:
          if("layout/activity_create_or_edit_address_0".equals(tag)) {
            return new ActivityCreateOrEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_or_edit_address is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYEXCHANGEMALL:
          if("layout/activity_exchange_mall_0".equals(tag)) {
            return new ActivityExchangeMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_mall is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYEXCHANGERECORD:
          if("layout/activity_exchange_record_0".equals(tag)) {
            return new ActivityExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYEXCHANGERECORDDETAILS:
          if("layout/activity_exchange_record_details_0".equals(tag)) {
            return new ActivityExchangeRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_record_details is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYEXCHANGESUCCESS:
          if("layout/activity_exchange_success_0".equals(tag)) {
            return new ActivityExchangeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_success is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYFEEDBACK:
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGAME:
          if("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYGESTURE:
          if("layout/activity_gesture_0".equals(tag)) {
            return new ActivityGestureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYLAUNCHER:
          if("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYLOGIN:
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMAIN:
          // The same pattern repeats for every layout. For example, index 16 accepts only the tag
          // "layout/activity_main_0". A root view tagged "layout/activity_main_1" would reach the
          // throw below, because this case lists no other variant.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMESSAGEROOM:
          if("layout/activity_message_room_0".equals(tag)) {
            return new ActivityMessageRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_room is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMYASSETS:
          if("layout/activity_my_assets_0".equals(tag)) {
            return new ActivityMyAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_assets is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYMYMINER:
          if("layout/activity_my_miner_0".equals(tag)) {
            return new ActivityMyMinerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_miner is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYPERSONALSETTING:
          if("layout/activity_personal_setting_0".equals(tag)) {
            return new ActivityPersonalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYREALNAMEAUTHENTICATION:
          if("layout/activity_real_name_authentication_0".equals(tag)) {
            return new ActivityRealNameAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_authentication is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYRECEIVINGADDRESS:
          if("layout/activity_receiving_address_0".equals(tag)) {
            return new ActivityReceivingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receiving_address is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSEARCHEXCHANGEGOODS:
          if("layout/activity_search_exchange_goods_0".equals(tag)) {
            return new ActivitySearchExchangeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_exchange_goods is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYSHARE:
          if("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      case  LAYOUT_ACTIVITYWEB:
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      case  LAYOUT_DIALOGADDRESSSELECTED:
          if("layout/dialog_address_selected_0".equals(tag)) {
            return new DialogAddressSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_selected is invalid. Received: " + tag);
      case  LAYOUT_DIALOGAUTHENTICATION:
          if("layout/dialog_authentication_0".equals(tag)) {
            return new DialogAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authentication is invalid. Received: " + tag);
      case  LAYOUT_DIALOGCOMMON:
          if("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      case  LAYOUT_DIALOGPHOTOGRAPHPICTURE:
          if("layout/dialog_photograph_picture_0".equals(tag)) {
            return new DialogPhotographPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photograph_picture is invalid. Received: " + tag);
      case  LAYOUT_DIALOGTOWBUTTONCOMMON:
          if("layout/dialog_tow_button_common_0".equals(tag)) {
            return new DialogTowButtonCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tow_button_common is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTASSETS:
          if("layout/fragment_assets_0".equals(tag)) {
            return new FragmentAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assets is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTCHANGEMOBILE:
          if("layout/fragment_change_mobile_0".equals(tag)) {
            return new FragmentChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_mobile is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTGAME:
          if("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTINFO:
          if("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTMALL:
          if("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTME:
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTMINE:
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTMYMINERLIST:
          if("layout/fragment_my_miner_list_0".equals(tag)) {
            return new FragmentMyMinerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_miner_list is invalid. Received: " + tag);
      case  LAYOUT_FRAGMENTNEWPHONENUMBER:
          if("layout/fragment_new_phone_number_0".equals(tag)) {
            return new FragmentNewPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_phone_number is invalid. Received: " + tag);
      case  LAYOUT_ITEMADDRESS:
          if("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      case  LAYOUT_ITEMASSETSREVENUEEXPENDITURE:
          if("layout/item_assets_revenue_expenditure_0".equals(tag)) {
            return new ItemAssetsRevenueExpenditureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assets_revenue_expenditure is invalid. Received: " + tag);
      case  LAYOUT_ITEMEXCHANGE:
          if("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
      case  LAYOUT_ITEMGAME:
          if("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
      case  LAYOUT_ITEMINFO:
          if("layout/item_info_0".equals(tag)) {
            return new ItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
      case  LAYOUT_ITEMMAINTAB:
          if("layout/item_main_tab_0".equals(tag)) {
            return new ItemMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
      case  LAYOUT_ITEMMALLGOODS:
          if("layout/item_mall_goods_0".equals(tag)) {
            return new ItemMallGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall_goods is invalid. Received: " + tag);
      case  LAYOUT_ITEMMESSAGE:
          if("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      case  LAYOUT_ITEMMYADDRESS:
          if("layout/item_my_address_0".equals(tag)) {
            return new ItemMyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_address is invalid. Received: " + tag);
      case  LAYOUT_ITEMMYMINERLIST:
          if("layout/item_my_miner_list_0".equals(tag)) {
            return new ItemMyMinerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_miner_list is invalid. Received: " + tag);
      case  LAYOUT_ITEMNOTICEFLIPPER:
          if("layout/item_notice_flipper_0".equals(tag)) {
            return new ItemNoticeFlipperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_flipper is invalid. Received: " + tag);
    }
    // Reached only when internalId matches none of the 50 cases above, meaning an index from the
    // other block or one outside 1 to 56.
    return null;
  }

  /**
   * Same shape as internalGetViewDataBinding0, but for indices 51 to 56, the layout_* resources. A
   * new layout whose index is above 50 belongs here; once indices pass 100, getDataBinder's switch
   * would need a third block and method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTMYMINEREMPTY:
          if("layout/layout_my_miner_empty_0".equals(tag)) {
            return new LayoutMyMinerEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_miner_empty is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTMYMINERLIST:
          if("layout/layout_my_miner_list_0".equals(tag)) {
            return new LayoutMyMinerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_miner_list is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTRECYCLERVIEW:
          if("layout/layout_recyclerview_0".equals(tag)) {
            return new LayoutRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTSEARCHTITLE:
          if("layout/layout_search_title_0".equals(tag)) {
            return new LayoutSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_title is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTSIMPLEEMPTY:
          if("layout/layout_simple_empty_0".equals(tag)) {
            return new LayoutSimpleEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_empty is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTTITLE:
          if("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
    }
    // Reached only for an index outside 51 to 56.
    return null;
  }

  /**
   * Resolves a single-root layout into its binding. It returns null when layoutId is not one of
   * this module's layouts. It throws RuntimeException when the layout is known but the root view
   * has no tag. It throws IllegalArgumentException, from the block methods, when the tag does not
   * match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the internal index. An unknown id yields 0 and skips the block
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from other modules' layouts are
      // never inspected here.
      final Object tag = view.getTag();
      // A null tag is rejected here, before dispatch, so the block methods only ever see non-null
      // tags. Their messages therefore never print "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits indices into blocks of 50 by integer division, after shifting down by 1 so that
      // block boundaries fall after 50 and 100 rather than at them. Example: activity_about_us is
      // index 1, and (1 - 1) / 50 = 0, so block 0. layout_title is index 56, and (56 - 1) / 50 =
      // 1, so block 1. Without the shift, index 50 (item_notice_flipper) would compute to 50 / 50
      // = 1 and be sent to the wrong method, which would return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for an unknown layout id, and also for an index whose block has no case in the switch
    // above.
    return null;
  }

  /**
   * Multi-root variant. It returns null for every input, because none of this module's layouts has
   * a multi-root binding here. The only effect it can have is throwing when a known layout arrives
   * without a tag on its first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty check comes first, so views[0] below is never read from an empty array,
    // where it would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here binds multiple root views; only the tag is validated.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Other elements of the array are never examined, and a
    // valid tag still leads to the null return below.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string, such as "layout/activity_login_0", to its R.layout id.
   * It returns 0 for a null tag and for any string not in InnerLayoutIdLookup, so callers must
   * treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null skips the table access entirely, so a null tag never causes
    // InnerLayoutIdLookup to initialize.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the 56-entry string map is built on the first getLayoutId call, not when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing. Auto-unboxing a missing entry would throw
    // NullPointerException, so a missing entry becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0, named "_all", is
   * present, so SparseArray.get returns null for every other id and this method passes that null
   * straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call. The list holds a new instance of the base
   * adapters mapper from androidx.databinding.library.baseAdapters, the dependency mapper this
   * module declares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the only binding variable name this mapper knows. Because it is a nested holder class,
   * it initializes on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single put in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with the name "_all", which is the only entry in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in the two switch methods: each key is the exact tag string a case
   * accepts, and each value is that layout's R.layout id. A key that differs from its case's
   * string, even by one character, would make getLayoutId return 0 for a tag that getDataBinder
   * accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 56 equals the number of entries. HashMap still resizes once past its
     * default 0.75 load factor, which affects only speed, not correctness.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Entries follow the same alphabetical order as the LAYOUT_ constants. Each string here must
      // equal the literal tested in the corresponding switch case.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_authentication_result_0", R.layout.activity_authentication_result);
      sKeys.put("layout/activity_change_mobile_0", R.layout.activity_change_mobile);
      sKeys.put("layout/activity_change_nick_name_0", R.layout.activity_change_nick_name);
      sKeys.put("layout/activity_choice_exchange_goods_0", R.layout.activity_choice_exchange_goods);
      sKeys.put("layout/activity_create_or_edit_address_0", R.layout.activity_create_or_edit_address);
      sKeys.put("layout/activity_exchange_mall_0", R.layout.activity_exchange_mall);
      sKeys.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
      sKeys.put("layout/activity_exchange_record_details_0", R.layout.activity_exchange_record_details);
      sKeys.put("layout/activity_exchange_success_0", R.layout.activity_exchange_success);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_gesture_0", R.layout.activity_gesture);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_room_0", R.layout.activity_message_room);
      sKeys.put("layout/activity_my_assets_0", R.layout.activity_my_assets);
      sKeys.put("layout/activity_my_miner_0", R.layout.activity_my_miner);
      sKeys.put("layout/activity_personal_setting_0", R.layout.activity_personal_setting);
      sKeys.put("layout/activity_real_name_authentication_0", R.layout.activity_real_name_authentication);
      sKeys.put("layout/activity_receiving_address_0", R.layout.activity_receiving_address);
      sKeys.put("layout/activity_search_exchange_goods_0", R.layout.activity_search_exchange_goods);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_address_selected_0", R.layout.dialog_address_selected);
      sKeys.put("layout/dialog_authentication_0", R.layout.dialog_authentication);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_photograph_picture_0", R.layout.dialog_photograph_picture);
      sKeys.put("layout/dialog_tow_button_common_0", R.layout.dialog_tow_button_common);
      sKeys.put("layout/fragment_assets_0", R.layout.fragment_assets);
      sKeys.put("layout/fragment_change_mobile_0", R.layout.fragment_change_mobile);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_miner_list_0", R.layout.fragment_my_miner_list);
      sKeys.put("layout/fragment_new_phone_number_0", R.layout.fragment_new_phone_number);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_assets_revenue_expenditure_0", R.layout.item_assets_revenue_expenditure);
      sKeys.put("layout/item_exchange_0", R.layout.item_exchange);
      sKeys.put("layout/item_game_0", R.layout.item_game);
      sKeys.put("layout/item_info_0", R.layout.item_info);
      sKeys.put("layout/item_main_tab_0", R.layout.item_main_tab);
      sKeys.put("layout/item_mall_goods_0", R.layout.item_mall_goods);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_my_address_0", R.layout.item_my_address);
      sKeys.put("layout/item_my_miner_list_0", R.layout.item_my_miner_list);
      sKeys.put("layout/item_notice_flipper_0", R.layout.item_notice_flipper);
      // The last six keys correspond to indices 51 to 56, the layouts handled by
      // internalGetViewDataBinding1.
      sKeys.put("layout/layout_my_miner_empty_0", R.layout.layout_my_miner_empty);
      sKeys.put("layout/layout_my_miner_list_0", R.layout.layout_my_miner_list);
      sKeys.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
      sKeys.put("layout/layout_search_title_0", R.layout.layout_search_title);
      sKeys.put("layout/layout_simple_empty_0", R.layout.layout_simple_empty);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
    }
  }
}
