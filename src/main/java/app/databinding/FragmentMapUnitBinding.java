/*
 * Gives typed access to the views of the fragment_map_unit layout through final fields, so callers
 * do not repeat id lookups. There are two static entry points. inflate builds the view tree and
 * passes it to bind, and bind works on a tree that already exists. bind looks up every required id
 * in a fixed order and checks each result against null. Only when all of them are found does it
 * call the private constructor, which stores each reference once. The first id that cannot be
 * found stops the process, and its resource name is reported in a NullPointerException, so no
 * instance is ever built over an incomplete tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

/**
 * Final holder whose constructor is private, so every instance comes out of bind; inflate also
 * ends in bind. All public fields are final and are set once in the constructor. bind only reaches
 * the constructor after each lookup passed its null check, so a field holding a view is never null
 * on an instance a caller can obtain.
 */
public final class FragmentMapUnitBinding {
    /**
     * Kept private and exposed through getRootLayout, so callers reach the root only as a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Read from the id address, not from an id spelled like the field name. A ConstraintLayout
     * Group passes visibility and elevation changes on to the views the layout lists for it, so
     * changing this Group's visibility affects those views together.
     */
    public final Group addressGroup;

    public final ImageView addressMore;

    public final TextView addressText;

    public final ImageView defaultMap;

    public final TextView defaultText;

    public final ImageView divider1;

    public final ImageView divider2;

    public final ImageView divider3;

    /**
     * function1 through function6 each come with three further fields (Icon, Layout, Text), each
     * looked up under its own id. All 24 are required, so dropping any one of them from the layout
     * makes bind throw instead of returning.
     */
    public final ConstraintLayout function1;

    public final ImageView function1Icon;

    public final ConstraintLayout function1Layout;

    public final TextView function1Text;

    public final ConstraintLayout function2;

    public final ImageView function2Icon;

    public final ConstraintLayout function2Layout;

    public final TextView function2Text;

    public final ConstraintLayout function3;

    public final ImageView function3Icon;

    public final ConstraintLayout function3Layout;

    public final TextView function3Text;

    public final ConstraintLayout function4;

    public final ImageView function4Icon;

    public final ConstraintLayout function4Layout;

    public final TextView function4Text;

    public final ConstraintLayout function5;

    public final ImageView function5Icon;

    public final ConstraintLayout function5Layout;

    public final TextView function5Text;

    public final ConstraintLayout function6;

    public final ImageView function6Icon;

    public final ConstraintLayout function6Layout;

    public final TextView function6Text;

    /**
     * The ten functionDouble fields are looked up one after another in bind, with the circle,
     * indicator, layout, left and right views in that order, and each is required like every other
     * field.
     */
    public final ConstraintLayout functionDoubleCircle1;

    public final ImageView functionDoubleCircleImage1;

    public final ConstraintLayout functionDoubleCircleIndicator1;

    public final ImageView functionDoubleCircleIndicatorImage1;

    public final TextView functionDoubleCircleText1;

    public final ConstraintLayout functionDoubleLayout1;

    public final ConstraintLayout functionDoubleLeft1;

    public final TextView functionDoubleLeftText1;

    public final ConstraintLayout functionDoubleRight1;

    public final TextView functionDoubleRightText1;

    /**
     * Filled from the view with id functions_layout, which the constructor receives as its
     * parameter functionsLayout. This field is the one place where the stored name differs from
     * both the id and the parameter.
     */
    public final ConstraintLayout functionsContainer;

    /**
     * Guidelines are ConstraintLayout helpers that take no space on screen. Holding them lets code
     * move a guide at run time, for example with setGuidelinePercent. horizontalGldDouble1,
     * horizontalGldDouble2 and horizontalGldFc1 to horizontalGldFc3 are read from ids spelled
     * horizonal_gld_…, while horizontalGldCircle1 comes from horizontal_gld_circle_1.
     */
    public final Guideline horizontalGldDouble1;

    public final Guideline horizontalGldDouble2;

    public final Guideline horizontalGldFc1;

    public final Guideline horizontalGldFc2;

    public final Guideline horizontalGldFc3;

    public final Guideline horizontalGldCircle1;

    /**
     * icon1 to icon7, progressBar1 to progressBar7 and value1 to value7 form three runs of seven
     * required views. The progress bars come from ids written progressBar_1 to progressBar_7, with
     * an underscore that the field names lack.
     */
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    public final ImageView icon6;

    public final ImageView icon7;

    /**
     * A Barrier positions itself along the outer edge of the views it references. It is bound like
     * any other child and is required just as strictly.
     */
    public final Barrier indicatorBarrier;

    public final ListView listView;

    /**
     * Holds no view itself. It is the object MapViewBinding.bind returned for the child with id
     * map, so views inside that part of the tree are reached through it rather than through a
     * field of this class.
     */
    public final MapViewBinding mapBinding;

    public final TextView mapDetail;

    /**
     * The three FloatingActionButton fields are cast from their lookups. A view under one of these
     * ids that is not a FloatingActionButton fails with a ClassCastException in bind before any
     * null check runs.
     */
    public final FloatingActionButton mapFollowButton;

    public final FloatingActionButton mapSettingsButton;

    public final FloatingActionButton mapShowOnlineDriveButton;

    public final TextView mapType;

    /**
     * Looked up as a ConstraintLayout. The default, satellite, terrain and traffic ImageView and
     * TextView pairs nearby each have their own id and are all required, whatever their visibility
     * on screen.
     */
    public final ConstraintLayout mapTypeChooser;

    public final TextView noBtLabel;

    public final TextView noGpsLabel;

    public final ProgressBar progressBar1;

    public final ProgressBar progressBar2;

    public final ProgressBar progressBar3;

    public final ProgressBar progressBar4;

    public final ProgressBar progressBar5;

    public final ProgressBar progressBar6;

    public final ProgressBar progressBar7;

    public final ImageView satelliteMap;

    public final TextView satelliteText;

    public final ImageView terrainMap;

    public final TextView terrainText;

    /**
     * A second Group, read from today_drives. The five todayDrives fields after it come from ids
     * with the today_drives_ prefix and are looked up right after this Group.
     */
    public final Group todayDrives;

    public final ConstraintLayout todayDrivesButton;

    public final TextView todayDrivesLabel;

    public final ImageView todayDrivesNext;

    public final TextView todayDrivesToday;

    public final ImageView todayDrivesTraceIcon;

    public final ImageView trafficMap;

    public final TextView trafficText;

    public final TextView value1;

    public final TextView value2;

    public final TextView value3;

    public final TextView value4;

    public final TextView value5;

    public final TextView value6;

    public final TextView value7;

    public final Guideline verticalGldCircle1;

    public final Guideline verticalGldFcMiddle1;

    public final Guideline verticalGldFcMiddle2;

    /**
     * Private, so bind is the only caller, and it passes a non-null value for every view argument.
     * Each argument goes into the field of the same name, except functionsLayout, which is stored
     * as functionsContainer. The argument order must match the call in bind exactly. Many
     * neighbouring parameters share a type, such as the seven TextViews value1 to value7, so a
     * swapped pair would still compile and would leave a field pointing at the wrong view.
     */
    private FragmentMapUnitBinding(ConstraintLayout rootLayout, Group addressGroup, ImageView addressMore,
            TextView addressText, ImageView defaultMap, TextView defaultText, ImageView divider1,
            ImageView divider2, ImageView divider3, ConstraintLayout function1, ImageView function1Icon,
            ConstraintLayout function1Layout, TextView function1Text, ConstraintLayout function2,
            ImageView function2Icon, ConstraintLayout function2Layout, TextView function2Text,
            ConstraintLayout function3, ImageView function3Icon, ConstraintLayout function3Layout,
            TextView function3Text, ConstraintLayout function4, ImageView function4Icon,
            ConstraintLayout function4Layout, TextView function4Text, ConstraintLayout function5,
            ImageView function5Icon, ConstraintLayout function5Layout, TextView function5Text,
            ConstraintLayout function6, ImageView function6Icon, ConstraintLayout function6Layout,
            TextView function6Text, ConstraintLayout functionDoubleCircle1,
            ImageView functionDoubleCircleImage1, ConstraintLayout functionDoubleCircleIndicator1,
            ImageView functionDoubleCircleIndicatorImage1, TextView functionDoubleCircleText1,
            ConstraintLayout functionDoubleLayout1, ConstraintLayout functionDoubleLeft1,
            TextView functionDoubleLeftText1, ConstraintLayout functionDoubleRight1,
            TextView functionDoubleRightText1, ConstraintLayout functionsLayout,
            Guideline horizontalGldDouble1, Guideline horizontalGldDouble2,
            Guideline horizontalGldFc1, Guideline horizontalGldFc2, Guideline horizontalGldFc3,
            Guideline horizontalGldCircle1, ImageView icon1, ImageView icon2, ImageView icon3,
            ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7,
            Barrier indicatorBarrier, ListView listView, MapViewBinding mapBinding,
            TextView mapDetail, FloatingActionButton mapFollowButton,
            FloatingActionButton mapSettingsButton, FloatingActionButton mapShowOnlineDriveButton,
            TextView mapType, ConstraintLayout mapTypeChooser, TextView noBtLabel,
            TextView noGpsLabel, ProgressBar progressBar1, ProgressBar progressBar2,
            ProgressBar progressBar3, ProgressBar progressBar4, ProgressBar progressBar5,
            ProgressBar progressBar6, ProgressBar progressBar7, ImageView satelliteMap,
            TextView satelliteText, ImageView terrainMap, TextView terrainText, Group todayDrives,
            ConstraintLayout todayDrivesButton, TextView todayDrivesLabel, ImageView todayDrivesNext,
            TextView todayDrivesToday, ImageView todayDrivesTraceIcon, ImageView trafficMap,
            TextView trafficText, TextView value1, TextView value2, TextView value3, TextView value4,
            TextView value5, TextView value6, TextView value7, Guideline verticalGldCircle1,
            Guideline verticalGldFcMiddle1, Guideline verticalGldFcMiddle2) {
        // rootLayout is the same object bind received as rootView, cast to ConstraintLayout at the
        // call site.
        this.rootLayout = rootLayout;
        this.addressGroup = addressGroup;
        this.addressMore = addressMore;
        this.addressText = addressText;
        this.defaultMap = defaultMap;
        this.defaultText = defaultText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.function1 = function1;
        this.function1Icon = function1Icon;
        this.function1Layout = function1Layout;
        this.function1Text = function1Text;
        this.function2 = function2;
        this.function2Icon = function2Icon;
        this.function2Layout = function2Layout;
        this.function2Text = function2Text;
        this.function3 = function3;
        this.function3Icon = function3Icon;
        this.function3Layout = function3Layout;
        this.function3Text = function3Text;
        this.function4 = function4;
        this.function4Icon = function4Icon;
        this.function4Layout = function4Layout;
        this.function4Text = function4Text;
        this.function5 = function5;
        this.function5Icon = function5Icon;
        this.function5Layout = function5Layout;
        this.function5Text = function5Text;
        this.function6 = function6;
        this.function6Icon = function6Icon;
        this.function6Layout = function6Layout;
        this.function6Text = function6Text;
        this.functionDoubleCircle1 = functionDoubleCircle1;
        this.functionDoubleCircleImage1 = functionDoubleCircleImage1;
        this.functionDoubleCircleIndicator1 = functionDoubleCircleIndicator1;
        this.functionDoubleCircleIndicatorImage1 = functionDoubleCircleIndicatorImage1;
        this.functionDoubleCircleText1 = functionDoubleCircleText1;
        this.functionDoubleLayout1 = functionDoubleLayout1;
        this.functionDoubleLeft1 = functionDoubleLeft1;
        this.functionDoubleLeftText1 = functionDoubleLeftText1;
        this.functionDoubleRight1 = functionDoubleRight1;
        this.functionDoubleRightText1 = functionDoubleRightText1;
        // The only assignment where the parameter name and the field name differ.
        this.functionsContainer = functionsLayout;
        this.horizontalGldDouble1 = horizontalGldDouble1;
        this.horizontalGldDouble2 = horizontalGldDouble2;
        this.horizontalGldFc1 = horizontalGldFc1;
        this.horizontalGldFc2 = horizontalGldFc2;
        this.horizontalGldFc3 = horizontalGldFc3;
        this.horizontalGldCircle1 = horizontalGldCircle1;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.indicatorBarrier = indicatorBarrier;
        this.listView = listView;
        // Stored exactly as MapViewBinding.bind returned it, with no further check in this class.
        this.mapBinding = mapBinding;
        this.mapDetail = mapDetail;
        this.mapFollowButton = mapFollowButton;
        this.mapSettingsButton = mapSettingsButton;
        this.mapShowOnlineDriveButton = mapShowOnlineDriveButton;
        this.mapType = mapType;
        this.mapTypeChooser = mapTypeChooser;
        this.noBtLabel = noBtLabel;
        this.noGpsLabel = noGpsLabel;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.progressBar6 = progressBar6;
        this.progressBar7 = progressBar7;
        this.satelliteMap = satelliteMap;
        this.satelliteText = satelliteText;
        this.terrainMap = terrainMap;
        this.terrainText = terrainText;
        this.todayDrives = todayDrives;
        this.todayDrivesButton = todayDrivesButton;
        this.todayDrivesLabel = todayDrivesLabel;
        this.todayDrivesNext = todayDrivesNext;
        this.todayDrivesToday = todayDrivesToday;
        this.todayDrivesTraceIcon = todayDrivesTraceIcon;
        this.trafficMap = trafficMap;
        this.trafficText = trafficText;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.verticalGldCircle1 = verticalGldCircle1;
        this.verticalGldFcMiddle1 = verticalGldFcMiddle1;
        this.verticalGldFcMiddle2 = verticalGldFcMiddle2;
    }

    /**
     * Returns the object that was passed to bind as rootView. After inflate, it is also the view
     * that was added to parent when attachToParent was true.
     */
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
     * false, because attaching calls parent.addView and would throw a NullPointerException on a
     * null parent.
     */
    public static FragmentMapUnitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root. With true it would return
        // parent, and bind would then search and cast the wrong view. A non-null parent still lets
        // the inflater build layout parameters for root. With a null parent, root gets none
        // derived from a parent.
        View root = inflater.inflate(R.layout.fragment_map_unit, parent, false);
        if (attachToParent) {
            // Adding root here hands parent the layout parameters built during the inflate call
            // above, so the attached root is sized by parent's rules.
            parent.addView(root);
        }
        // bind runs after the attach. If it throws for a missing id while attachToParent is true,
        // root has already been added to parent and stays there.
        return bind(root);
    }

    /**
     * Binds an existing tree. rootView must be a ConstraintLayout that holds every required id
     * among its descendants. ViewBindings.findChildViewById yields null for an id it cannot find,
     * and each lookup sits inside the null check of the one before it, so the first missing id
     * ends the search. For example, with default_map absent, address, address_more and
     * address_text are found, id is left holding R.id.default_map, and that name goes into the
     * exception.
     */
    public static FragmentMapUnitBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // A labeled block. Leaving it through break, or by falling out of a failed null check,
        // both lead to the throw after the block, and only a complete pass returns from inside it.
        // The label shares its name with the String declared after the block. Java keeps labels
        // and variables in separate namespaces, so the two do not clash.
        missingId: {
            // Assigning id before each lookup is what makes the reported name match the view that
            // was not found. A lookup added without first updating id would report whichever id
            // was assigned before it.
            id = R.id.address;
            // The cast runs before the null check. A view that exists under this id but has
            // another class throws a ClassCastException here rather than the missing-view
            // exception, while a null result casts without error and is then caught by the check.
            Group addressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (addressGroup != null) {
            id = R.id.address_more;
            ImageView addressMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addressMore != null) {
            id = R.id.address_text;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText != null) {
            id = R.id.default_map;
            ImageView defaultMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (defaultMap != null) {
            id = R.id.default_text;
            TextView defaultText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (defaultText != null) {
            id = R.id.divider1;
            ImageView divider1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider1 != null) {
            id = R.id.divider2;
            ImageView divider2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider2 != null) {
            id = R.id.divider3;
            ImageView divider3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider3 != null) {
            id = R.id.function1;
            // Each function slot is checked as four ids in a row: the bare id, then _icon, _layout
            // and _text. If function3_text is absent, eleven function lookups succeed first (four
            // for slot one, four for slot two, three for slot three), and the exception then names
            // function3_text.
            ConstraintLayout function1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function1 != null) {
            id = R.id.function1_icon;
            ImageView function1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (function1Icon != null) {
            id = R.id.function1_layout;
            ConstraintLayout function1Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function1Layout != null) {
            id = R.id.function1_text;
            TextView function1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (function1Text != null) {
            id = R.id.function2;
            ConstraintLayout function2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function2 != null) {
            id = R.id.function2_icon;
            ImageView function2Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (function2Icon != null) {
            id = R.id.function2_layout;
            ConstraintLayout function2Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function2Layout != null) {
            id = R.id.function2_text;
            TextView function2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (function2Text != null) {
            id = R.id.function3;
            ConstraintLayout function3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function3 != null) {
            id = R.id.function3_icon;
            ImageView function3Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (function3Icon != null) {
            id = R.id.function3_layout;
            ConstraintLayout function3Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function3Layout != null) {
            id = R.id.function3_text;
            TextView function3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (function3Text != null) {
            id = R.id.function4;
            ConstraintLayout function4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function4 != null) {
            id = R.id.function4_icon;
            ImageView function4Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (function4Icon != null) {
            id = R.id.function4_layout;
            ConstraintLayout function4Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function4Layout != null) {
            id = R.id.function4_text;
            TextView function4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (function4Text != null) {
            id = R.id.function5;
            ConstraintLayout function5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function5 != null) {
            id = R.id.function5_icon;
            ImageView function5Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (function5Icon != null) {
            id = R.id.function5_layout;
            ConstraintLayout function5Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function5Layout != null) {
            id = R.id.function5_text;
            TextView function5Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (function5Text != null) {
            id = R.id.function6;
            ConstraintLayout function6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function6 != null) {
            id = R.id.function6_icon;
            ImageView function6Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (function6Icon != null) {
            id = R.id.function6_layout;
            ConstraintLayout function6Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (function6Layout != null) {
            id = R.id.function6_text;
            TextView function6Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (function6Text != null) {
            // The ten function_double ids follow in a fixed order. If more than one of them is
            // missing, only the first in this sequence is reported, so fixing it may reveal the
            // next one on a later run.
            id = R.id.function_double_circle_1;
            ConstraintLayout functionDoubleCircle1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleCircle1 != null) {
            id = R.id.function_double_circle_image_1;
            ImageView functionDoubleCircleImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleCircleImage1 != null) {
            id = R.id.function_double_circle_indicator_1;
            ConstraintLayout functionDoubleCircleIndicator1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleCircleIndicator1 != null) {
            id = R.id.function_double_circle_indicator_image_1;
            ImageView functionDoubleCircleIndicatorImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleCircleIndicatorImage1 != null) {
            id = R.id.function_double_circle_text_1;
            TextView functionDoubleCircleText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleCircleText1 != null) {
            id = R.id.function_double_layout_1;
            ConstraintLayout functionDoubleLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleLayout1 != null) {
            id = R.id.function_double_left_1;
            ConstraintLayout functionDoubleLeft1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleLeft1 != null) {
            id = R.id.function_double_left_text_1;
            TextView functionDoubleLeftText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleLeftText1 != null) {
            id = R.id.function_double_right_1;
            ConstraintLayout functionDoubleRight1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleRight1 != null) {
            id = R.id.function_double_right_text_1;
            TextView functionDoubleRightText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (functionDoubleRightText1 != null) {
            // The id functions_layout is read into a local named functionsLayout. The constructor
            // later stores that local in the field functionsContainer.
            id = R.id.functions_layout;
            ConstraintLayout functionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (functionsLayout != null) {
            // The five ids from here to horizonal_gld_fc_3 must match the layout exactly as
            // written, spelled horizonal_gld_…. The sixth guideline id, a few lines below, is
            // spelled horizontal_gld_circle_1.
            id = R.id.horizonal_gld_double_1;
            Guideline horizontalGldDouble1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (horizontalGldDouble1 != null) {
            id = R.id.horizonal_gld_double_2;
            Guideline horizontalGldDouble2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (horizontalGldDouble2 != null) {
            id = R.id.horizonal_gld_fc_1;
            Guideline horizontalGldFc1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (horizontalGldFc1 != null) {
            id = R.id.horizonal_gld_fc_2;
            Guideline horizontalGldFc2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (horizontalGldFc2 != null) {
            id = R.id.horizonal_gld_fc_3;
            Guideline horizontalGldFc3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (horizontalGldFc3 != null) {
            id = R.id.horizontal_gld_circle_1;
            Guideline horizontalGldCircle1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (horizontalGldCircle1 != null) {
            id = R.id.icon1;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 != null) {
            id = R.id.icon2;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 != null) {
            id = R.id.icon3;
            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 != null) {
            id = R.id.icon4;
            ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4 != null) {
            id = R.id.icon5;
            ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon5 != null) {
            id = R.id.icon6;
            ImageView icon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon6 != null) {
            id = R.id.icon7;
            ImageView icon7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon7 != null) {
            // A Barrier is looked up and null-checked the same way as a visible view. A layout
            // that drops it fails here, even though it draws nothing.
            id = R.id.indicator_barrier;
            Barrier indicatorBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (indicatorBarrier != null) {
            id = R.id.list_view;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
            // The map child is handled differently from the rest. It is read as a plain View
            // because it is handed to MapViewBinding.bind rather than stored directly, and its
            // null check uses break instead of nesting. The lookups after it still run inside all
            // the blocks opened above.
            id = R.id.map;
            View mapId = ViewBindings.findChildViewById(rootView, id);
            // break leaves the labeled block with id still equal to R.id.map, so the exception
            // names map. This is the same outcome a nested check would produce.
            if (mapId == null) {
                break missingId;
            }
            // Runs only once mapId is known to be non-null, and whatever it returns is passed on
            // as mapBinding. If this call throws, the exception leaves bind unchanged, skips the
            // missing-id message below, and the lookups after map are never made.
            MapViewBinding mapBinding = MapViewBinding.bind(mapId);
            // From here the nested checks resume. id is updated before each lookup, just as before
            // the map step.
            id = R.id.map_detail;
            TextView mapDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mapDetail != null) {
            id = R.id.map_follow_button;
            FloatingActionButton mapFollowButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (mapFollowButton != null) {
            id = R.id.map_settings_button;
            FloatingActionButton mapSettingsButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (mapSettingsButton != null) {
            id = R.id.map_show_online_drive_button;
            FloatingActionButton mapShowOnlineDriveButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (mapShowOnlineDriveButton != null) {
            id = R.id.map_type;
            TextView mapType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mapType != null) {
            id = R.id.map_type_chooser;
            ConstraintLayout mapTypeChooser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mapTypeChooser != null) {
            id = R.id.no_bt_label;
            TextView noBtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noBtLabel != null) {
            id = R.id.no_gps_label;
            TextView noGpsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noGpsLabel != null) {
            // These seven lookups use the underscore form progressBar_1 to progressBar_7, which
            // the layout must use as well.
            id = R.id.progressBar_1;
            ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 != null) {
            id = R.id.progressBar_2;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 != null) {
            id = R.id.progressBar_3;
            ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar3 != null) {
            id = R.id.progressBar_4;
            ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar4 != null) {
            id = R.id.progressBar_5;
            ProgressBar progressBar5 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar5 != null) {
            id = R.id.progressBar_6;
            ProgressBar progressBar6 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar6 != null) {
            id = R.id.progressBar_7;
            ProgressBar progressBar7 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar7 != null) {
            id = R.id.satellite_map;
            ImageView satelliteMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (satelliteMap != null) {
            id = R.id.satellite_text;
            TextView satelliteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (satelliteText != null) {
            id = R.id.terrain_map;
            ImageView terrainMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (terrainMap != null) {
            id = R.id.terrain_text;
            TextView terrainText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (terrainText != null) {
            // The today_drives Group is checked first, then the five today_drives_ views in this
            // order. A missing Group is reported before any missing view of that set.
            id = R.id.today_drives;
            Group todayDrives = (Group) ViewBindings.findChildViewById(rootView, id);
            if (todayDrives != null) {
            id = R.id.today_drives_button;
            ConstraintLayout todayDrivesButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (todayDrivesButton != null) {
            id = R.id.today_drives_label;
            TextView todayDrivesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (todayDrivesLabel != null) {
            id = R.id.today_drives_next;
            ImageView todayDrivesNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (todayDrivesNext != null) {
            id = R.id.today_drives_today;
            TextView todayDrivesToday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (todayDrivesToday != null) {
            id = R.id.today_drives_trace_icon;
            ImageView todayDrivesTraceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (todayDrivesTraceIcon != null) {
            id = R.id.traffic_map;
            ImageView trafficMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trafficMap != null) {
            id = R.id.traffic_text;
            TextView trafficText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trafficText != null) {
            // value1 to value7 are the last run of seven. By this point every icon and progress
            // bar of the matching runs has already been found.
            id = R.id.value1;
            TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value1 != null) {
            id = R.id.value2;
            TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value2 != null) {
            id = R.id.value3;
            TextView value3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value3 != null) {
            id = R.id.value4;
            TextView value4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value4 != null) {
            id = R.id.value5;
            TextView value5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value5 != null) {
            id = R.id.value6;
            TextView value6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value6 != null) {
            id = R.id.value7;
            TextView value7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value7 != null) {
            id = R.id.vertical_gld_circle_1;
            Guideline verticalGldCircle1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (verticalGldCircle1 != null) {
            id = R.id.vertical_gld_fc_middle_1;
            Guideline verticalGldFcMiddle1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (verticalGldFcMiddle1 != null) {
            // The last required id. Reaching the return below means all 96 lookups came back
            // non-null, one for each public field.
            id = R.id.vertical_gld_fc_middle_2;
            Guideline verticalGldFcMiddle2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (verticalGldFcMiddle2 != null) {
              // rootView is cast here, after all the lookups. A root that is not a
              // ConstraintLayout therefore fails with a ClassCastException only once every child
              // was found. The arguments must follow the constructor's parameter order.
              return new FragmentMapUnitBinding((ConstraintLayout) rootView, addressGroup,
                  addressMore, addressText, defaultMap, defaultText, divider1, divider2, divider3,
                  function1, function1Icon, function1Layout, function1Text, function2, function2Icon,
                  function2Layout, function2Text, function3, function3Icon, function3Layout,
                  function3Text, function4, function4Icon, function4Layout, function4Text, function5,
                  function5Icon, function5Layout, function5Text, function6, function6Icon,
                  function6Layout, function6Text, functionDoubleCircle1, functionDoubleCircleImage1,
                  functionDoubleCircleIndicator1, functionDoubleCircleIndicatorImage1,
                  functionDoubleCircleText1, functionDoubleLayout1, functionDoubleLeft1,
                  functionDoubleLeftText1, functionDoubleRight1, functionDoubleRightText1,
                  functionsLayout, horizontalGldDouble1, horizontalGldDouble2, horizontalGldFc1,
                  horizontalGldFc2, horizontalGldFc3, horizontalGldCircle1, icon1, icon2, icon3,
                  icon4, icon5, icon6, icon7, indicatorBarrier, listView, mapBinding, mapDetail,
                  mapFollowButton, mapSettingsButton, mapShowOnlineDriveButton, mapType,
                  mapTypeChooser, noBtLabel, noGpsLabel, progressBar1, progressBar2, progressBar3,
                  progressBar4, progressBar5, progressBar6, progressBar7, satelliteMap, satelliteText,
                  terrainMap, terrainText, todayDrives, todayDrivesButton, todayDrivesLabel,
                  todayDrivesNext, todayDrivesToday, todayDrivesTraceIcon, trafficMap, trafficText,
                  value1, value2, value3, value4, value5, value6, value7, verticalGldCircle1,
                  verticalGldFcMiddle1, verticalGldFcMiddle2);
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        }
        // Reached only when a lookup came back null. getResourceName turns the numeric id into its
        // package:type/entry form, for example <package>:id/address_more, so the message names the
        // layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never holds an instance with a null view field. Callers of
        // bind, and of inflate through it, see this NullPointerException whenever the tree lacks
        // any one of the 96 required ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
