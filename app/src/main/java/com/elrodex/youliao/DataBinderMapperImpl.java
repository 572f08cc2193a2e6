/*
 * Turns a layout resource id plus an inflated view into the matching data-binding object for 57
 * layouts of this app. It also answers two reverse questions: which resource id a layout tag
 * names, and which name a binding variable id has. The view-based getDataBinder maps the resource
 * id to a local index through layoutIndexes, checks the root view's tag against the one string
 * that layout must carry, and only then builds the binding. getLayoutId and convertBrIdToString
 * are plain lookups in InnerLayoutIdLookup and InnerBrLookup. All tables are static and are filled
 * by static initializers when their class loads, so the methods share no instance state and need
 * no call order.
 */
package com.elrodex.youliao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.databinding.ActivityAboutUsBinding;
import com.elrodex.youliao.databinding.ActivityAgreementBinding;
import com.elrodex.youliao.databinding.ActivityBatchDownLoadBinding;
import com.elrodex.youliao.databinding.ActivityBatchParsingBinding;
import com.elrodex.youliao.databinding.ActivityCollegeDetailsBinding;
import com.elrodex.youliao.databinding.ActivityCourseBinding;
import com.elrodex.youliao.databinding.ActivityCurriculumBinding;
import com.elrodex.youliao.databinding.ActivityGuidepageBinding;
import com.elrodex.youliao.databinding.ActivityHomeVideoBinding;
import com.elrodex.youliao.databinding.ActivityLoginBinding;
import com.elrodex.youliao.databinding.ActivityMainBinding;
import com.elrodex.youliao.databinding.ActivityMd5ExtractionBinding;
import com.elrodex.youliao.databinding.ActivityMemberBinding;
import com.elrodex.youliao.databinding.ActivityMoreEquityBinding;
import com.elrodex.youliao.databinding.ActivityNoWaterVideoBinding;
import com.elrodex.youliao.databinding.ActivityOrderDetailsBinding;
import com.elrodex.youliao.databinding.ActivityPaymentSuccessfulBinding;
import com.elrodex.youliao.databinding.ActivitySearBinding;
import com.elrodex.youliao.databinding.ActivitySeckillBinding;
import com.elrodex.youliao.databinding.ActivityServiceBinding;
import com.elrodex.youliao.databinding.ActivitySettingBinding;
import com.elrodex.youliao.databinding.ActivitySplashBinding;
import com.elrodex.youliao.databinding.ActivityWatermarkBinding;
import com.elrodex.youliao.databinding.ActivityWebPageBinding;
import com.elrodex.youliao.databinding.ActivityWxentryBinding;
import com.elrodex.youliao.databinding.AddServiceDialogLayoutBinding;
import com.elrodex.youliao.databinding.ApplyItemLayoutBinding;
import com.elrodex.youliao.databinding.BatchDownloadItemBinding;
import com.elrodex.youliao.databinding.CatalogueItemBinding;
import com.elrodex.youliao.databinding.CollegeDetailsVideoItemBinding;
import com.elrodex.youliao.databinding.CollegeItemBinding;
import com.elrodex.youliao.databinding.CurriculunItemBinding;
import com.elrodex.youliao.databinding.CustomTabBinding;
import com.elrodex.youliao.databinding.FragmentBlankBinding;
import com.elrodex.youliao.databinding.FragmentCollegeBinding;
import com.elrodex.youliao.databinding.FragmentCollegeDataBinding;
import com.elrodex.youliao.databinding.FragmentHomeBinding;
import com.elrodex.youliao.databinding.FragmentHomeDataBinding;
import com.elrodex.youliao.databinding.FragmentMineBinding;
import com.elrodex.youliao.databinding.FragmentSearchBinding;
import com.elrodex.youliao.databinding.FragmentSourceMaterialBinding;
import com.elrodex.youliao.databinding.FragmentSourceMaterialDataBinding;
import com.elrodex.youliao.databinding.FragmentWatermarkBinding;
import com.elrodex.youliao.databinding.GoodsItemBinding;
import com.elrodex.youliao.databinding.HomeDataItemBinding;
import com.elrodex.youliao.databinding.HomeRvContentItemBinding;
import com.elrodex.youliao.databinding.ImageItemBinding;
import com.elrodex.youliao.databinding.ImgItemLayoutBinding;
import com.elrodex.youliao.databinding.LoginBinding;
import com.elrodex.youliao.databinding.MainBinding;
import com.elrodex.youliao.databinding.PermissionDialogLayoutBinding;
import com.elrodex.youliao.databinding.RecommendItemLayoutBinding;
import com.elrodex.youliao.databinding.SourceMaterialItemBinding;
import com.elrodex.youliao.databinding.TitleLayoutBinding;
import com.elrodex.youliao.databinding.VipDialogLayoutBinding;
import com.elrodex.youliao.databinding.WaterMarkMoreItemBinding;
import com.elrodex.youliao.databinding.WecharPayLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Declares no instance fields, so every instance answers from the same static tables and any two
  * instances give identical results.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The indexes run from 1 to 57 without gaps, and each must be unique. 0 is kept free because
     * layoutIndexes returns 0 for a missing key. Adding a layout takes the next number, an entry
     * in layoutIndexes, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;
    /**
     * A duplicated value among these constants would not compile as two case labels in
     * getDataBinder, so the switch enforces part of the uniqueness rule; layoutIndexes would
     * accept a duplicate silently.
     */
    private static final int LAYOUT_ACTIVITYAGREEMENT = 2;
    private static final int LAYOUT_ACTIVITYBATCHDOWNLOAD = 3;
    private static final int LAYOUT_ACTIVITYBATCHPARSING = 4;
    private static final int LAYOUT_ACTIVITYCOLLEGEDETAILS = 5;
    private static final int LAYOUT_ACTIVITYCOURSE = 6;
    private static final int LAYOUT_ACTIVITYCURRICULUM = 7;
    private static final int LAYOUT_ACTIVITYGUIDEPAGE = 8;
    private static final int LAYOUT_ACTIVITYHOMEVIDEO = 9;
    /**
     * Index 10 is activity_login while index 55 is login; they are separate layouts with separate
     * tags and binding classes, ActivityLoginBinding and LoginBinding.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 10;
    /**
     * Index 11 is activity_main and index 56 is main, again two layouts with distinct tags
     * "layout/activity_main_0" and "layout/main_0", so neither constant can stand in for the
     * other.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 11;
    private static final int LAYOUT_ACTIVITYMD5EXTRACTION = 12;
    private static final int LAYOUT_ACTIVITYMEMBER = 13;
    private static final int LAYOUT_ACTIVITYMOREEQUITY = 14;
    private static final int LAYOUT_ACTIVITYNOWATERVIDEO = 15;
    private static final int LAYOUT_ACTIVITYORDERDETAILS = 16;
    private static final int LAYOUT_ACTIVITYPAYMENTSUCCESSFUL = 17;
    /**
     * The activity_sear spelling is shared by the resource name, the tag "layout/activity_sear_0"
     * and ActivitySearBinding, and it has to stay identical in all three places for the tag check
     * to pass.
     */
    private static final int LAYOUT_ACTIVITYSEAR = 18;
    private static final int LAYOUT_ACTIVITYSECKILL = 19;
    private static final int LAYOUT_ACTIVITYSERVICE = 20;
    private static final int LAYOUT_ACTIVITYSETTING = 21;
    private static final int LAYOUT_ACTIVITYWATERMARK = 22;
    private static final int LAYOUT_ACTIVITYWEBPAGE = 23;
    private static final int LAYOUT_ACTIVITYWXENTRY = 24;
    /**
     * add_service_dialog_layout begins the second alphabetical run, the layouts without the
     * activity_ prefix, which continues up to wechar_pay_layout at 54.
     */
    private static final int LAYOUT_ADDSERVICEDIALOGLAYOUT = 25;
    private static final int LAYOUT_APPLYITEMLAYOUT = 26;
    private static final int LAYOUT_BATCHDOWNLOADITEM = 27;
    private static final int LAYOUT_CATALOGUEITEM = 28;
    private static final int LAYOUT_COLLEGEDETAILSVIDEOITEM = 29;
    private static final int LAYOUT_COLLEGEITEM = 30;
    private static final int LAYOUT_CURRICULUNITEM = 31;
    private static final int LAYOUT_CUSTOMTAB = 32;
    private static final int LAYOUT_FRAGMENTBLANK = 33;
    private static final int LAYOUT_FRAGMENTCOLLEGE = 34;
    private static final int LAYOUT_FRAGMENTCOLLEGEDATA = 35;
    private static final int LAYOUT_FRAGMENTHOME = 36;
    private static final int LAYOUT_FRAGMENTHOMEDATA = 37;
    private static final int LAYOUT_FRAGMENTMINE = 38;
    private static final int LAYOUT_FRAGMENTSEARCH = 39;
    private static final int LAYOUT_FRAGMENTSOURCEMATERIAL = 40;
    private static final int LAYOUT_FRAGMENTSOURCEMATERIALDATA = 41;
    private static final int LAYOUT_FRAGMENTWATERMARK = 42;
    private static final int LAYOUT_GOODSITEM = 43;
    private static final int LAYOUT_HOMEDATAITEM = 44;
    private static final int LAYOUT_HOMERVCONTENTITEM = 45;
    private static final int LAYOUT_IMAGEITEM = 46;
    private static final int LAYOUT_IMGITEMLAYOUT = 47;
    private static final int LAYOUT_PERMISSIONDIALOGLAYOUT = 48;
    private static final int LAYOUT_RECOMMENDITEMLAYOUT = 49;
    private static final int LAYOUT_SOURCEMATERIALITEM = 50;
    private static final int LAYOUT_TITLELAYOUT = 51;
    private static final int LAYOUT_VIPDIALOGLAYOUT = 52;
    private static final int LAYOUT_WATERMARKMOREITEM = 53;
    /**
     * Index 54 ends the alphabetical run; 55, 56 and 57 follow out of order, which changes nothing
     * because lookups depend only on each value being distinct.
     */
    private static final int LAYOUT_WECHARPAYLAYOUT = 54;
    /**
     * The login layout at 55 expects the tag "layout/login_0", which is a different string from
     * the "layout/activity_login_0" expected at 10.
     */
    private static final int LAYOUT_LOGIN = 55;
    private static final int LAYOUT_MAIN = 56;
    /**
     * The highest index equals the number of layouts, 57, which is also the initial capacity given
     * to layoutIndexes and InnerLayoutIdLookup.sKeys.
     */
    private static final int LAYOUT_ACTIVITYSPLASH = 57;

    // Maps layout resource ids to the local indexes used in getDataBinder.
    public static final SparseIntArray layoutIndexes = new SparseIntArray(57);

    static {
      // Each put keys a layout resource id to its local index; SparseIntArray keeps its keys
      // sorted and looks them up by binary search, so a get among 57 keys needs at most 6 probes,
      // since 2^6 = 64.
      layoutIndexes.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
      layoutIndexes.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
      layoutIndexes.put(R.layout.activity_batch_down_load, LAYOUT_ACTIVITYBATCHDOWNLOAD);
      layoutIndexes.put(R.layout.activity_batch_parsing, LAYOUT_ACTIVITYBATCHPARSING);
      layoutIndexes.put(R.layout.activity_college_details, LAYOUT_ACTIVITYCOLLEGEDETAILS);
      layoutIndexes.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
      layoutIndexes.put(R.layout.activity_curriculum, LAYOUT_ACTIVITYCURRICULUM);
      layoutIndexes.put(R.layout.activity_guidepage, LAYOUT_ACTIVITYGUIDEPAGE);
      layoutIndexes.put(R.layout.activity_home_video, LAYOUT_ACTIVITYHOMEVIDEO);
      layoutIndexes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
      layoutIndexes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
      layoutIndexes.put(R.layout.activity_md5_extraction, LAYOUT_ACTIVITYMD5EXTRACTION);
      layoutIndexes.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
      layoutIndexes.put(R.layout.activity_more_equity, LAYOUT_ACTIVITYMOREEQUITY);
      // SparseIntArray.put replaces the value of an existing key, so two puts with the same
      // resource id would keep only the later index and leave the earlier layout's case
      // unreachable.
      layoutIndexes.put(R.layout.activity_no_water_video, LAYOUT_ACTIVITYNOWATERVIDEO);
      layoutIndexes.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
      layoutIndexes.put(R.layout.activity_payment_successful, LAYOUT_ACTIVITYPAYMENTSUCCESSFUL);
      layoutIndexes.put(R.layout.activity_sear, LAYOUT_ACTIVITYSEAR);
      layoutIndexes.put(R.layout.activity_seckill, LAYOUT_ACTIVITYSECKILL);
      layoutIndexes.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
      layoutIndexes.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
      layoutIndexes.put(R.layout.activity_watermark, LAYOUT_ACTIVITYWATERMARK);
      layoutIndexes.put(R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
      layoutIndexes.put(R.layout.activity_wxentry, LAYOUT_ACTIVITYWXENTRY);
      layoutIndexes.put(R.layout.add_service_dialog_layout, LAYOUT_ADDSERVICEDIALOGLAYOUT);
      layoutIndexes.put(R.layout.apply_item_layout, LAYOUT_APPLYITEMLAYOUT);
      layoutIndexes.put(R.layout.batch_download_item, LAYOUT_BATCHDOWNLOADITEM);
      layoutIndexes.put(R.layout.catalogue_item, LAYOUT_CATALOGUEITEM);
      layoutIndexes.put(R.layout.college_details_video_item, LAYOUT_COLLEGEDETAILSVIDEOITEM);
      layoutIndexes.put(R.layout.college_item, LAYOUT_COLLEGEITEM);
      layoutIndexes.put(R.layout.curriculun_item, LAYOUT_CURRICULUNITEM);
      layoutIndexes.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
      // The order of these puts has no effect on later lookups, because the keys are stored sorted
      // by resource id whatever order they arrive in.
      layoutIndexes.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
      layoutIndexes.put(R.layout.fragment_college, LAYOUT_FRAGMENTCOLLEGE);
      layoutIndexes.put(R.layout.fragment_college_data, LAYOUT_FRAGMENTCOLLEGEDATA);
      layoutIndexes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
      layoutIndexes.put(R.layout.fragment_home_data, LAYOUT_FRAGMENTHOMEDATA);
      layoutIndexes.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
      layoutIndexes.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
      layoutIndexes.put(R.layout.fragment_source_material, LAYOUT_FRAGMENTSOURCEMATERIAL);
      layoutIndexes.put(R.layout.fragment_source_material_data, LAYOUT_FRAGMENTSOURCEMATERIALDATA);
      layoutIndexes.put(R.layout.fragment_watermark, LAYOUT_FRAGMENTWATERMARK);
      layoutIndexes.put(R.layout.goods_item, LAYOUT_GOODSITEM);
      layoutIndexes.put(R.layout.home_data_item, LAYOUT_HOMEDATAITEM);
      layoutIndexes.put(R.layout.home_rv_content_item, LAYOUT_HOMERVCONTENTITEM);
      layoutIndexes.put(R.layout.image_item, LAYOUT_IMAGEITEM);
      layoutIndexes.put(R.layout.img_item_layout, LAYOUT_IMGITEMLAYOUT);
      layoutIndexes.put(R.layout.permission_dialog_layout, LAYOUT_PERMISSIONDIALOGLAYOUT);
      layoutIndexes.put(R.layout.recommend_item_layout, LAYOUT_RECOMMENDITEMLAYOUT);
      layoutIndexes.put(R.layout.source_material_item, LAYOUT_SOURCEMATERIALITEM);
      layoutIndexes.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
      layoutIndexes.put(R.layout.vip_dialog_layout, LAYOUT_VIPDIALOGLAYOUT);
      layoutIndexes.put(R.layout.water_mark_more_item, LAYOUT_WATERMARKMOREITEM);
      layoutIndexes.put(R.layout.wechar_pay_layout, LAYOUT_WECHARPAYLAYOUT);
      // login and main are registered after the alphabetical run; their resource ids differ from
      // those of activity_login and activity_main, so all four exist as separate keys.
      layoutIndexes.put(R.layout.login, LAYOUT_LOGIN);
      layoutIndexes.put(R.layout.main, LAYOUT_MAIN);
      // This is the 57th put, so the array ends holding exactly as many keys as its initial
      // capacity and does not grow during the static block.
      layoutIndexes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    }

    /**
     * Lists the mappers of the two libraries this module depends on. Each one resolves its own
     * layouts; this class resolves only the 57 layouts registered in layoutIndexes.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The capacity of 2 matches the two adds that follow.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      // The first entry is the data-binding library's own mapper from its baseAdapters package.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      // The second entry is the mapper of the com.king.frame.mvvmframe package, named by its fully
      // qualified class because every mapper here shares the simple name DataBinderMapperImpl.
      result.add(new com.king.frame.mvvmframe.DataBinderMapperImpl());
      return result;
    }

    /**
     * Resolves the binding for one root view in three steps: resource id to local index, a check
     * that a tag is present, then a tag equality check inside the case for that index. Example:
     * for R.layout.goods_item, layoutIndexes yields 43, case LAYOUT_GOODSITEM compares the tag
     * with "layout/goods_item_0", and on a match builds a new GoodsItemBinding from component and
     * view; any other tag throws IllegalArgumentException naming goods_item.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for any id never put into layoutIndexes, so 0 here means the
      // layout does not belong to this class.
      int localizedLayoutId = layoutIndexes.get(layoutId);
      // Unregistered ids skip the tag read entirely and fall through to the null return, so their
      // views need no tag for this call to succeed.
      if(localizedLayoutId > 0) {
        // The tag is read only once the layout is known to be registered here; a null tag ends in
        // a RuntimeException, unlike the IllegalArgumentException used when a tag is present but
        // wrong.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // There are 57 cases for the 57 indexes and no default; each case either returns a new
        // binding or throws, so control never leaves the switch by falling through.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYABOUTUS: {
            // Calling equals on the literal means a tag of another type, such as an Integer,
            // simply compares unequal and reaches the throw instead of failing with a cast error.
            if ("layout/activity_about_us_0".equals(tag)) {
              // Each call constructs a new binding; nothing is cached, so two calls for the same
              // view return two distinct objects.
              return new ActivityAboutUsBinding(component, view);
            }
            // The message names the layout and quotes the received tag; a root tagged
            // "layout/main_0" passed with R.layout.activity_about_us reports that main tag as
            // received.
            throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAGREEMENT: {
            if ("layout/activity_agreement_0".equals(tag)) {
              return new ActivityAgreementBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBATCHDOWNLOAD: {
            if ("layout/activity_batch_down_load_0".equals(tag)) {
              return new ActivityBatchDownLoadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_batch_down_load is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBATCHPARSING: {
            if ("layout/activity_batch_parsing_0".equals(tag)) {
              return new ActivityBatchParsingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_batch_parsing is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOLLEGEDETAILS: {
            if ("layout/activity_college_details_0".equals(tag)) {
              return new ActivityCollegeDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_college_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOURSE: {
            if ("layout/activity_course_0".equals(tag)) {
              return new ActivityCourseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCURRICULUM: {
            if ("layout/activity_curriculum_0".equals(tag)) {
              return new ActivityCurriculumBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_curriculum is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGUIDEPAGE: {
            if ("layout/activity_guidepage_0".equals(tag)) {
              return new ActivityGuidepageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_guidepage is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOMEVIDEO: {
            if ("layout/activity_home_video_0".equals(tag)) {
              return new ActivityHomeVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_home_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          // Only "layout/activity_main_0" passes here; a view tagged "layout/main_0" belongs to
          // index 56 and throws in this case.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMD5EXTRACTION: {
            if ("layout/activity_md5_extraction_0".equals(tag)) {
              return new ActivityMd5ExtractionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_md5_extraction is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMEMBER: {
            if ("layout/activity_member_0".equals(tag)) {
              return new ActivityMemberBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMOREEQUITY: {
            if ("layout/activity_more_equity_0".equals(tag)) {
              return new ActivityMoreEquityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_more_equity is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOWATERVIDEO: {
            if ("layout/activity_no_water_video_0".equals(tag)) {
              return new ActivityNoWaterVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_no_water_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYORDERDETAILS: {
            if ("layout/activity_order_details_0".equals(tag)) {
              return new ActivityOrderDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAYMENTSUCCESSFUL: {
            if ("layout/activity_payment_successful_0".equals(tag)) {
              return new ActivityPaymentSuccessfulBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_payment_successful is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEAR: {
            if ("layout/activity_sear_0".equals(tag)) {
              return new ActivitySearBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sear is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSECKILL: {
            if ("layout/activity_seckill_0".equals(tag)) {
              return new ActivitySeckillBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_seckill is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSERVICE: {
            if ("layout/activity_service_0".equals(tag)) {
              return new ActivityServiceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTING: {
            if ("layout/activity_setting_0".equals(tag)) {
              return new ActivitySettingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWATERMARK: {
            if ("layout/activity_watermark_0".equals(tag)) {
              return new ActivityWatermarkBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_watermark is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBPAGE: {
            if ("layout/activity_web_page_0".equals(tag)) {
              return new ActivityWebPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWXENTRY: {
            if ("layout/activity_wxentry_0".equals(tag)) {
              return new ActivityWxentryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
          }
          case  LAYOUT_ADDSERVICEDIALOGLAYOUT: {
            if ("layout/add_service_dialog_layout_0".equals(tag)) {
              return new AddServiceDialogLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for add_service_dialog_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_APPLYITEMLAYOUT: {
            if ("layout/apply_item_layout_0".equals(tag)) {
              return new ApplyItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for apply_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BATCHDOWNLOADITEM: {
            if ("layout/batch_download_item_0".equals(tag)) {
              return new BatchDownloadItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for batch_download_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CATALOGUEITEM: {
            if ("layout/catalogue_item_0".equals(tag)) {
              return new CatalogueItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for catalogue_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COLLEGEDETAILSVIDEOITEM: {
            if ("layout/college_details_video_item_0".equals(tag)) {
              return new CollegeDetailsVideoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for college_details_video_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COLLEGEITEM: {
            if ("layout/college_item_0".equals(tag)) {
              return new CollegeItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for college_item is invalid. Received: " + tag);
          }
          // The tag keeps the curriculun spelling of the resource name; any other spelling of it
          // never compares equal and throws.
          case  LAYOUT_CURRICULUNITEM: {
            if ("layout/curriculun_item_0".equals(tag)) {
              return new CurriculunItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for curriculun_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMTAB: {
            if ("layout/custom_tab_0".equals(tag)) {
              return new CustomTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBLANK: {
            if ("layout/fragment_blank_0".equals(tag)) {
              return new FragmentBlankBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOLLEGE: {
            if ("layout/fragment_college_0".equals(tag)) {
              return new FragmentCollegeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_college is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOLLEGEDATA: {
            if ("layout/fragment_college_data_0".equals(tag)) {
              return new FragmentCollegeDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_college_data is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMEDATA: {
            if ("layout/fragment_home_data_0".equals(tag)) {
              return new FragmentHomeDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_data is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new FragmentSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSOURCEMATERIAL: {
            if ("layout/fragment_source_material_0".equals(tag)) {
              return new FragmentSourceMaterialBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_source_material is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSOURCEMATERIALDATA: {
            if ("layout/fragment_source_material_data_0".equals(tag)) {
              return new FragmentSourceMaterialDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_source_material_data is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWATERMARK: {
            if ("layout/fragment_watermark_0".equals(tag)) {
              return new FragmentWatermarkBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_watermark is invalid. Received: " + tag);
          }
          case  LAYOUT_GOODSITEM: {
            if ("layout/goods_item_0".equals(tag)) {
              return new GoodsItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEDATAITEM: {
            if ("layout/home_data_item_0".equals(tag)) {
              return new HomeDataItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_data_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMERVCONTENTITEM: {
            if ("layout/home_rv_content_item_0".equals(tag)) {
              return new HomeRvContentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_rv_content_item is invalid. Received: " + tag);
          }
          case  LAYOUT_IMAGEITEM: {
            if ("layout/image_item_0".equals(tag)) {
              return new ImageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
          }
          // image_item at 46 and img_item_layout at 47 are distinct layouts with distinct tags, so
          // a view passes only the case for its own layout.
          case  LAYOUT_IMGITEMLAYOUT: {
            if ("layout/img_item_layout_0".equals(tag)) {
              return new ImgItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for img_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PERMISSIONDIALOGLAYOUT: {
            if ("layout/permission_dialog_layout_0".equals(tag)) {
              return new PermissionDialogLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for permission_dialog_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_RECOMMENDITEMLAYOUT: {
            if ("layout/recommend_item_layout_0".equals(tag)) {
              return new RecommendItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for recommend_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_SOURCEMATERIALITEM: {
            if ("layout/source_material_item_0".equals(tag)) {
              return new SourceMaterialItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for source_material_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TITLELAYOUT: {
            if ("layout/title_layout_0".equals(tag)) {
              return new TitleLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPDIALOGLAYOUT: {
            if ("layout/vip_dialog_layout_0".equals(tag)) {
              return new VipDialogLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for vip_dialog_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_WATERMARKMOREITEM: {
            if ("layout/water_mark_more_item_0".equals(tag)) {
              return new WaterMarkMoreItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for water_mark_more_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WECHARPAYLAYOUT: {
            if ("layout/wechar_pay_layout_0".equals(tag)) {
              return new WecharPayLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for wechar_pay_layout is invalid. Received: " + tag);
          }
          // Only "layout/login_0" passes here; a view inflated from activity_login carries
          // "layout/activity_login_0" and would throw if paired with R.layout.login.
          case  LAYOUT_LOGIN: {
            if ("layout/login_0".equals(tag)) {
              return new LoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
          }
          case  LAYOUT_MAIN: {
            if ("layout/main_0".equals(tag)) {
              return new MainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
          }
          // The highest index, 57, is resolved last, but the switch jumps straight to its case, so
          // its position costs nothing extra.
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
        }
      }
      // Reached only when layoutIndexes returned 0, because every registered index returns or
      // throws inside the switch.
      return null;
    }

    /**
     * Handles a layout given as several root views and returns null for every input; besides that,
     * the only outcome it can have is a RuntimeException when a registered layout's first view has
     * no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Returning here for a null or empty array keeps views[0] from being read, which would
      // otherwise throw NullPointerException or ArrayIndexOutOfBoundsException.
      if(views == null || views.length == 0) {
        return null;
      }
      // Uses the same local-index lookup as the single-view overload; 0 again marks an
      // unregistered layout, whose views are never inspected.
      int localizedLayoutId = layoutIndexes.get(layoutId);
      if(localizedLayoutId > 0) {
        // No merged layouts exist; only the tag is validated.
        final Object tag = views[0].getTag();
        // Only the first view's tag is checked; the tags of views[1] onward are never read.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      // A registered layout with a tagged first view and an unregistered layout both end here with
      // null.
      return null;
    }

    /**
     * Maps a root view's tag back to its layout resource id, with 0 standing for an unrecognised
     * tag, since Android never assigns 0 as a resource id.
     */
    @Override
    public int getLayoutId(String tag) {
      // HashMap accepts a null key and would also yield null here, giving 0 either way; this check
      // only skips the lookup.
      if (tag == null) {
        return 0;
      }
      // The key must be the whole tag, prefix and _0 suffix included: "layout/login_0" gives
      // R.layout.login, while "login" or "layout/login" give 0.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      // Checking for null before unboxing keeps an unrecognised tag from causing a
      // NullPointerException.
      return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup; ids 0 to 41 are defined.
     */
    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for an absent key, so an id of 9 gives "data" while -1 or 42
      // give null rather than throwing.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }

    /**
     * Static table from binding variable ids to their names, holding 42 entries numbered 0 to 41
     * with no gaps.
     */
    public static class InnerBrLookup {
      /**
       * The capacity of 42 equals the number of entries put below, so the table is filled without
       * growing.
       */
      public static final SparseArray<String> sKeys = new SparseArray<String>(42);

      static {
        // Id 0 is "_all", set apart from the variable names by its leading underscore and sorting
        // ahead of every letter.
        sKeys.put(0, "_all");
        sKeys.put(1, "actualPrice");
        sKeys.put(2, "appName");
        // From 1 onward the ids follow the names in character-code order, where capitals sort
        // before lowercase letters: appSize gets 3 and applyVm 4 because 'S' precedes 'l'.
        sKeys.put(3, "appSize");
        sKeys.put(4, "applyVm");
        sKeys.put(5, "cacheSize");
        sKeys.put(6, "chapterName");
        sKeys.put(7, "clickevent");
        sKeys.put(8, "content");
        sKeys.put(9, "data");
        sKeys.put(10, "details");
        sKeys.put(11, "downLoadTv");
        // The same ordering places goodSubTitle at 12 and goodTitle at 13 ahead of
        // goodsBriefIntroduction at 14, since 'S' and 'T' precede 's'.
        sKeys.put(12, "goodSubTitle");
        sKeys.put(13, "goodTitle");
        sKeys.put(14, "goodsBriefIntroduction");
        sKeys.put(15, "goodsOriginalPrice");
        sKeys.put(16, "goodsPrice");
        sKeys.put(17, "goodsTitle");
        sKeys.put(18, "newMd5");
        sKeys.put(19, "nickCode");
        sKeys.put(20, "nickName");
        sKeys.put(21, "oldMd5");
        sKeys.put(22, "originalPrice");
        sKeys.put(23, "paymentSuccessFul");
        sKeys.put(24, "price");
        sKeys.put(25, "purchaseRate");
        sKeys.put(26, "quantity");
        sKeys.put(27, "subtitle");
        sKeys.put(28, "subtotal");
        sKeys.put(29, "tipsContent");
        sKeys.put(30, "title");
        sKeys.put(31, "titleName");
        sKeys.put(32, "userName");
        sKeys.put(33, "versionNumber");
        sKeys.put(34, "videoName");
        sKeys.put(35, "videoTitle");
        sKeys.put(36, "vipData");
        sKeys.put(37, "vipName");
        sKeys.put(38, "vipPrice");
        sKeys.put(39, "vipSate");
        sKeys.put(40, "vipTips");
        // vipType at 41 is the highest id, one below the capacity of 42.
        sKeys.put(41, "vipType");
      }

      /**
       * The private constructor prevents instances; the class is used only through its static
       * sKeys.
       */
      private InnerBrLookup() {}
    }

    /**
     * Reverse of the tag checks in getDataBinder: each tag string maps to the resource id of its
     * layout, and getLayoutId reads from it.
     */
    public static class InnerLayoutIdLookup {
      /**
       * HashMap rounds the requested 57 up to a table of 64 with a resize threshold of 48 under
       * the default load factor 0.75, so the 49th of the 57 puts below doubles the table to 128
       * once.
       */
      public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

      static {
        // Every key is "layout/" plus the resource name plus "_0", the same string the matching
        // case in getDataBinder compares against; changing a key here alone makes getLayoutId and
        // getDataBinder disagree about that layout.
        sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
        sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
        sKeys.put("layout/activity_batch_down_load_0", R.layout.activity_batch_down_load);
        sKeys.put("layout/activity_batch_parsing_0", R.layout.activity_batch_parsing);
        sKeys.put("layout/activity_college_details_0", R.layout.activity_college_details);
        sKeys.put("layout/activity_course_0", R.layout.activity_course);
        sKeys.put("layout/activity_curriculum_0", R.layout.activity_curriculum);
        sKeys.put("layout/activity_guidepage_0", R.layout.activity_guidepage);
        sKeys.put("layout/activity_home_video_0", R.layout.activity_home_video);
        sKeys.put("layout/activity_login_0", R.layout.activity_login);
        sKeys.put("layout/activity_main_0", R.layout.activity_main);
        sKeys.put("layout/activity_md5_extraction_0", R.layout.activity_md5_extraction);
        sKeys.put("layout/activity_member_0", R.layout.activity_member);
        sKeys.put("layout/activity_more_equity_0", R.layout.activity_more_equity);
        sKeys.put("layout/activity_no_water_video_0", R.layout.activity_no_water_video);
        sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
        sKeys.put("layout/activity_payment_successful_0", R.layout.activity_payment_successful);
        sKeys.put("layout/activity_sear_0", R.layout.activity_sear);
        sKeys.put("layout/activity_seckill_0", R.layout.activity_seckill);
        sKeys.put("layout/activity_service_0", R.layout.activity_service);
        sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
        sKeys.put("layout/activity_watermark_0", R.layout.activity_watermark);
        sKeys.put("layout/activity_web_page_0", R.layout.activity_web_page);
        sKeys.put("layout/activity_wxentry_0", R.layout.activity_wxentry);
        sKeys.put("layout/add_service_dialog_layout_0", R.layout.add_service_dialog_layout);
        sKeys.put("layout/apply_item_layout_0", R.layout.apply_item_layout);
        sKeys.put("layout/batch_download_item_0", R.layout.batch_download_item);
        sKeys.put("layout/catalogue_item_0", R.layout.catalogue_item);
        sKeys.put("layout/college_details_video_item_0", R.layout.college_details_video_item);
        sKeys.put("layout/college_item_0", R.layout.college_item);
        // The key keeps the curriculun spelling, so getLayoutId recognises only that exact text.
        sKeys.put("layout/curriculun_item_0", R.layout.curriculun_item);
        sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
        sKeys.put("layout/fragment_blank_0", R.layout.fragment_blank);
        sKeys.put("layout/fragment_college_0", R.layout.fragment_college);
        sKeys.put("layout/fragment_college_data_0", R.layout.fragment_college_data);
        sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
        sKeys.put("layout/fragment_home_data_0", R.layout.fragment_home_data);
        sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
        sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
        sKeys.put("layout/fragment_source_material_0", R.layout.fragment_source_material);
        sKeys.put("layout/fragment_source_material_data_0", R.layout.fragment_source_material_data);
        sKeys.put("layout/fragment_watermark_0", R.layout.fragment_watermark);
        sKeys.put("layout/goods_item_0", R.layout.goods_item);
        sKeys.put("layout/home_data_item_0", R.layout.home_data_item);
        sKeys.put("layout/home_rv_content_item_0", R.layout.home_rv_content_item);
        sKeys.put("layout/image_item_0", R.layout.image_item);
        sKeys.put("layout/img_item_layout_0", R.layout.img_item_layout);
        sKeys.put("layout/permission_dialog_layout_0", R.layout.permission_dialog_layout);
        sKeys.put("layout/recommend_item_layout_0", R.layout.recommend_item_layout);
        sKeys.put("layout/source_material_item_0", R.layout.source_material_item);
        sKeys.put("layout/title_layout_0", R.layout.title_layout);
        sKeys.put("layout/vip_dialog_layout_0", R.layout.vip_dialog_layout);
        sKeys.put("layout/water_mark_more_item_0", R.layout.water_mark_more_item);
        sKeys.put("layout/wechar_pay_layout_0", R.layout.wechar_pay_layout);
        // "layout/login_0" and "layout/activity_login_0" are distinct keys, so both entries
        // remain; a repeated key would replace the earlier value and drop that layout from
        // getLayoutId.
        sKeys.put("layout/login_0", R.layout.login);
        sKeys.put("layout/main_0", R.layout.main);
        // With this put the map holds 57 keys, one for each index registered in layoutIndexes.
        sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      }

      /**
       * As with InnerBrLookup, the private constructor leaves the static sKeys map as the only way
       * to use this class.
       */
      private InnerLayoutIdLookup() {}
    }
}
