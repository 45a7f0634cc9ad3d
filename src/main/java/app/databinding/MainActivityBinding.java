/*
 * Binds the main screen layout: title text, several image buttons, a badge, tabs, a ViewPager, a
 * radio group with two buttons, four unit images and a ListView, all under the root. Both inflate
 * methods funnel into bind, which walks twenty-six ids in a fixed order. It either returns a fully
 * populated binding or throws naming the first missing id. Many public fields have names that
 * differ from their layout ids, while the constructor parameters keep the id-derived names, so the
 * constructor is where the two naming schemes meet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sk.valretix.pmmonitoring.R;

/**
 * Holds the views of the main screen, whose root must be a DrawerLayout. It exposes that root
 * twice, as drawerLayout and through getRoot.
 */
public final class MainActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * Looked up by the bottom_filter id; the field name does not match the id.
   */
  @NonNull
  public final LinearLayout onlineLayout;

  /**
   * Looked up by the centers id.
   */
  @NonNull
  public final ImageView centersButton;

  /**
   * Filled by casting the root rather than by an id lookup, so there is no missing-id check for
   * it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout drawerPane;

  /**
   * Looked up by the login id, not by a name id.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Looked up by the logout id; this is a ConstraintLayout container, not a Button.
   */
  @NonNull
  public final ConstraintLayout logoutButton;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final TextView logoutText;

  /**
   * Looked up by the main_page_layout id.
   */
  @NonNull
  public final ConstraintLayout onlineSection;

  @NonNull
  public final ImageView menuButton;

  /**
   * Looked up by the menu_list id.
   */
  @NonNull
  public final ListView moduleList;

  /**
   * Looked up by the notifications id.
   */
  @NonNull
  public final ImageView notificationsButton;

  /**
   * Looked up by the offline id.
   */
  @NonNull
  public final ImageView offlineIndicator;

  /**
   * Looked up by the pager id.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Looked up by the radio_group_main id; radioList and radioMap are found separately by their own
   * ids.
   */
  @NonNull
  public final RadioGroup viewModeGroup;

  @NonNull
  public final RadioButton radioList;

  @NonNull
  public final RadioButton radioMap;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Looked up by the title id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView unitsAll;

  @NonNull
  public final ImageView unitsDisabled;

  @NonNull
  public final ImageView unitsOffline;

  @NonNull
  public final ImageView unitsOnline;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ImageView userInfoIcon;

  /**
   * Looked up by the username id; nameText is the separate view from the login id.
   */
  @NonNull
  public final TextView usernameText;

  /**
   * Parameter names follow the layout ids while the fields use different names. Keep the parameter
   * order in step with the call at the end of bind: many adjacent parameters share a type, so a
   * swapped pair would still compile.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull TextView badge,
      @NonNull LinearLayout bottomFilter, @NonNull ImageView centers, @NonNull DrawerLayout drawer,
      @NonNull ConstraintLayout drawerPane, @NonNull TextView login,
      @NonNull ConstraintLayout logout, @NonNull ImageView logoutIcon,
      @NonNull TextView logoutText, @NonNull ConstraintLayout mainPageLayout,
      @NonNull ImageView menuButton, @NonNull ListView menuList, @NonNull ImageView notifications,
      @NonNull ImageView offline, @NonNull ViewPager pager, @NonNull RadioGroup radioGroupMain,
      @NonNull RadioButton radioList, @NonNull RadioButton radioMap, @NonNull TabLayout tabLayout,
      @NonNull TextView title, @NonNull ImageView unitsAll, @NonNull ImageView unitsDisabled,
      @NonNull ImageView unitsOffline, @NonNull ImageView unitsOnline,
      @NonNull ConstraintLayout userInfo, @NonNull ImageView userInfoIcon,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.badge = badge;
    this.onlineLayout = bottomFilter;
    this.centersButton = centers;
    this.drawerLayout = drawer;
    this.drawerPane = drawerPane;
    this.nameText = login;
    this.logoutButton = logout;
    this.logoutIcon = logoutIcon;
    this.logoutText = logoutText;
    this.onlineSection = mainPageLayout;
    this.menuButton = menuButton;
    this.moduleList = menuList;
    this.notificationsButton = notifications;
    this.offlineIndicator = offline;
    this.viewPager = pager;
    this.viewModeGroup = radioGroupMain;
    this.radioList = radioList;
    this.radioMap = radioMap;
    this.tabLayout = tabLayout;
    this.titleText = title;
    this.unitsAll = unitsAll;
    this.unitsDisabled = unitsDisabled;
    this.unitsOffline = unitsOffline;
    this.unitsOnline = unitsOnline;
    this.userInfo = userInfo;
    this.userInfoIcon = userInfoIcon;
    this.usernameText = username;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own DrawerLayout and not parent. When
    // attaching is asked for, it is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bottom_filter;
      LinearLayout bottomFilter = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilter == null) {
        break missingId;
      }

      id = R.id.centers;
      ImageView centers = ViewBindings.findChildViewById(rootView, id);
      if (centers == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for. A root that is not
      // a DrawerLayout throws ClassCastException here, after badge, bottom_filter and centers were
      // already found but before the remaining lookups.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // The drawerPane id is written in camel case, unlike most ids here, and must match the
      // layout exactly.
      id = R.id.drawerPane;
      ConstraintLayout drawerPane = ViewBindings.findChildViewById(rootView, id);
      if (drawerPane == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      ConstraintLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.main_page_layout;
      ConstraintLayout mainPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayout == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.offline;
      ImageView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The group and its two buttons are resolved independently, so this check does not ensure
      // that radio_list and radio_map sit inside radio_group_main.
      id = R.id.radio_group_main;
      RadioGroup radioGroupMain = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMain == null) {
        break missingId;
      }

      id = R.id.radio_list;
      RadioButton radioList = ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.radio_map;
      RadioButton radioMap = ViewBindings.findChildViewById(rootView, id);
      if (radioMap == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.units_all;
      ImageView unitsAll = ViewBindings.findChildViewById(rootView, id);
      if (unitsAll == null) {
        break missingId;
      }

      id = R.id.units_disabled;
      ImageView unitsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (unitsDisabled == null) {
        break missingId;
      }

      id = R.id.units_offline;
      ImageView unitsOffline = ViewBindings.findChildViewById(rootView, id);
      if (unitsOffline == null) {
        break missingId;
      }

      id = R.id.units_online;
      ImageView unitsOnline = ViewBindings.findChildViewById(rootView, id);
      if (unitsOnline == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_icon;
      ImageView userInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIcon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; for example, bottomFilter becomes onlineLayout
      // and mainPageLayout becomes onlineSection.
      return new MainActivityBinding((DrawerLayout) rootView, badge, bottomFilter, centers, drawer,
          drawerPane, login, logout, logoutIcon, logoutText, mainPageLayout, menuButton, menuList,
          notifications, offline, pager, radioGroupMain, radioList, radioMap, tabLayout, title,
          unitsAll, unitsDisabled, unitsOffline, unitsOnline, userInfo, userInfoIcon, username);
    }
    // Reached only through a break, with id set to the lookup that returned null; for instance, a
    // layout lacking units_offline yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
