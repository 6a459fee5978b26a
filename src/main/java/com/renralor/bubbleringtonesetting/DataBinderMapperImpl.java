/*
 * Maps Android layout resource ids and root-view tag strings to data binding classes for 39
 * layouts, and maps integer binding ids to property names. The binding runtime calls getDataBinder
 * with a layout id and an inflated root view. The layout id is first turned into a dense index
 * from 1 to 39 through layoutIndexes. A switch on that index then checks the view's tag against
 * the one expected string and constructs the matching BindingImpl. LayoutIdLookup answers the
 * reverse lookup from tag to layout id, and BrIdNames answers the lookup from id to name; all
 * three tables are static, filled once in class initializers and only read afterwards by the shown
 * methods.
 */
package com.renralor.bubbleringtonesetting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralor.bubbleringtonesetting.databinding.ActivityVestBuyVipBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestDownloadBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestMainBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestRankBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestRankDetailBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestRankDetailNewBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestSearchBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestVideoDetailBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestVideoSampleCallInBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ActivityVestVideoSampleRingtoneBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.DialogParentalControlShowBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.DialogTeenPwdBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.DialogVideoMoveTipBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.DialogVipBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.DialogWatchVideoAdBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentCallUp2BindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentPlayBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentVestColorfulRingtoneBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentVestColorfulRingtongListBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentVestGuidePageBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentVestHomeBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentVestMineBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentVestVideoBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentVestVideoPagerBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentWallPaperDetailBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentWallPaperListBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.FragmentWallPaperSquareBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemBannerBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemDownloadBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemGuidePageBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemHomeOrderBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemRankListBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemRankListTop3BindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemRingtoneBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemRingtoneLabelBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemVestVideoPlayBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemVideoBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemVipBindingImpl;
import com.renralor.bubbleringtonesetting.databinding.ItemWallPaperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its answers come entirely from fixed tables. Adding a layout means adding an entry in
 * layoutIndexes, an entry in LayoutIdLookup.tagToLayoutId and a matching case in the single-view
 * getDataBinder, all with the same layout name and index, or the lookups will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps R.layout ids to indexes 1 to 39. Index 0 is never stored, so the 0 that
     * SparseIntArray.get returns for a missing key can stand for "not one of these layouts" in
     * both getDataBinder overloads. The capacity of 39 equals the number of entries, so the array
     * does not grow while the static block runs.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(39);

    static {
        // Numbering here must match the case labels in getDataBinder. Entry 1 is
        // activity_vest_buy_vip, and case 1 builds ActivityVestBuyVipBindingImpl. A renumbered
        // entry would make a layout's view be checked against another layout's tag and throw.
        layoutIndexes.put(R.layout.activity_vest_buy_vip, 1);
        layoutIndexes.put(R.layout.activity_vest_download, 2);
        layoutIndexes.put(R.layout.activity_vest_main, 3);
        layoutIndexes.put(R.layout.activity_vest_rank, 4);
        layoutIndexes.put(R.layout.activity_vest_rank_detail, 5);
        layoutIndexes.put(R.layout.activity_vest_rank_detail_new, 6);
        layoutIndexes.put(R.layout.activity_vest_search, 7);
        layoutIndexes.put(R.layout.activity_vest_video_detail, 8);
        layoutIndexes.put(R.layout.activity_vest_video_sample_call_in, 9);
        layoutIndexes.put(R.layout.activity_vest_video_sample_ringtone, 10);
        // Dialog layouts take indexes 11 to 15.
        layoutIndexes.put(R.layout.dialog_parental_control_show, 11);
        layoutIndexes.put(R.layout.dialog_teen_pwd, 12);
        layoutIndexes.put(R.layout.dialog_video_move_tip, 13);
        layoutIndexes.put(R.layout.dialog_vip, 14);
        layoutIndexes.put(R.layout.dialog_watch_video_ad, 15);
        // Fragment layouts take indexes 16 to 27.
        layoutIndexes.put(R.layout.fragment_call_up_2, 16);
        layoutIndexes.put(R.layout.fragment_play, 17);
        layoutIndexes.put(R.layout.fragment_vest_colorful_ringtone, 18);
        layoutIndexes.put(R.layout.fragment_vest_colorful_ringtong_list, 19);
        layoutIndexes.put(R.layout.fragment_vest_guide_page, 20);
        layoutIndexes.put(R.layout.fragment_vest_home, 21);
        layoutIndexes.put(R.layout.fragment_vest_mine, 22);
        layoutIndexes.put(R.layout.fragment_vest_video, 23);
        layoutIndexes.put(R.layout.fragment_vest_video_pager, 24);
        layoutIndexes.put(R.layout.fragment_wall_paper_detail, 25);
        layoutIndexes.put(R.layout.fragment_wall_paper_list, 26);
        layoutIndexes.put(R.layout.fragment_wall_paper_square, 27);
        // Item layouts take indexes 28 to 39, and 39 is also the highest case label in
        // getDataBinder.
        layoutIndexes.put(R.layout.item_banner, 28);
        layoutIndexes.put(R.layout.item_download, 29);
        layoutIndexes.put(R.layout.item_guide_page, 30);
        layoutIndexes.put(R.layout.item_home_order, 31);
        layoutIndexes.put(R.layout.item_rank_list, 32);
        layoutIndexes.put(R.layout.item_rank_list_top_3, 33);
        layoutIndexes.put(R.layout.item_ringtone, 34);
        layoutIndexes.put(R.layout.item_ringtone_label, 35);
        layoutIndexes.put(R.layout.item_vest_video_play, 36);
        layoutIndexes.put(R.layout.item_video, 37);
        layoutIndexes.put(R.layout.item_vip, 38);
        layoutIndexes.put(R.layout.item_wall_paper, 39);
    }

    /**
     * Reverse table used by getLayoutId, mapping a root tag string to an R.layout id. Each key is
     * the layout's file name between the prefix "layout/" and the suffix "_0". These are the same
     * strings getDataBinder compares against, so both places must change together.
     */
    public static final class LayoutIdLookup {
        /**
         * With HashMap's default load factor of 0.75, a requested capacity of 39 gives a table of
         * 64 slots and a resize threshold of 48, so the 39 puts below never trigger a resize.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(39);

        static {
            // Keys must stay unique, because a second put with the same key would silently replace
            // the earlier layout id.
            tagToLayoutId.put("layout/activity_vest_buy_vip_0", R.layout.activity_vest_buy_vip);
            tagToLayoutId.put("layout/activity_vest_download_0", R.layout.activity_vest_download);
            tagToLayoutId.put("layout/activity_vest_main_0", R.layout.activity_vest_main);
            tagToLayoutId.put("layout/activity_vest_rank_0", R.layout.activity_vest_rank);
            tagToLayoutId.put("layout/activity_vest_rank_detail_0", R.layout.activity_vest_rank_detail);
            tagToLayoutId.put("layout/activity_vest_rank_detail_new_0", R.layout.activity_vest_rank_detail_new);
            tagToLayoutId.put("layout/activity_vest_search_0", R.layout.activity_vest_search);
            tagToLayoutId.put("layout/activity_vest_video_detail_0", R.layout.activity_vest_video_detail);
            tagToLayoutId.put("layout/activity_vest_video_sample_call_in_0", R.layout.activity_vest_video_sample_call_in);
            tagToLayoutId.put("layout/activity_vest_video_sample_ringtone_0", R.layout.activity_vest_video_sample_ringtone);
            tagToLayoutId.put("layout/dialog_parental_control_show_0", R.layout.dialog_parental_control_show);
            tagToLayoutId.put("layout/dialog_teen_pwd_0", R.layout.dialog_teen_pwd);
            tagToLayoutId.put("layout/dialog_video_move_tip_0", R.layout.dialog_video_move_tip);
            tagToLayoutId.put("layout/dialog_vip_0", R.layout.dialog_vip);
            tagToLayoutId.put("layout/dialog_watch_video_ad_0", R.layout.dialog_watch_video_ad);
            tagToLayoutId.put("layout/fragment_call_up_2_0", R.layout.fragment_call_up_2);
            tagToLayoutId.put("layout/fragment_play_0", R.layout.fragment_play);
            tagToLayoutId.put("layout/fragment_vest_colorful_ringtone_0", R.layout.fragment_vest_colorful_ringtone);
            tagToLayoutId.put("layout/fragment_vest_colorful_ringtong_list_0", R.layout.fragment_vest_colorful_ringtong_list);
            tagToLayoutId.put("layout/fragment_vest_guide_page_0", R.layout.fragment_vest_guide_page);
            tagToLayoutId.put("layout/fragment_vest_home_0", R.layout.fragment_vest_home);
            tagToLayoutId.put("layout/fragment_vest_mine_0", R.layout.fragment_vest_mine);
            tagToLayoutId.put("layout/fragment_vest_video_0", R.layout.fragment_vest_video);
            tagToLayoutId.put("layout/fragment_vest_video_pager_0", R.layout.fragment_vest_video_pager);
            tagToLayoutId.put("layout/fragment_wall_paper_detail_0", R.layout.fragment_wall_paper_detail);
            tagToLayoutId.put("layout/fragment_wall_paper_list_0", R.layout.fragment_wall_paper_list);
            tagToLayoutId.put("layout/fragment_wall_paper_square_0", R.layout.fragment_wall_paper_square);
            tagToLayoutId.put("layout/item_banner_0", R.layout.item_banner);
            tagToLayoutId.put("layout/item_download_0", R.layout.item_download);
            tagToLayoutId.put("layout/item_guide_page_0", R.layout.item_guide_page);
            tagToLayoutId.put("layout/item_home_order_0", R.layout.item_home_order);
            tagToLayoutId.put("layout/item_rank_list_0", R.layout.item_rank_list);
            tagToLayoutId.put("layout/item_rank_list_top_3_0", R.layout.item_rank_list_top_3);
            tagToLayoutId.put("layout/item_ringtone_0", R.layout.item_ringtone);
            tagToLayoutId.put("layout/item_ringtone_label_0", R.layout.item_ringtone_label);
            tagToLayoutId.put("layout/item_vest_video_play_0", R.layout.item_vest_video_play);
            tagToLayoutId.put("layout/item_video_0", R.layout.item_video);
            tagToLayoutId.put("layout/item_vip_0", R.layout.item_vip);
            // This is the last of the 39 tags. The count here must equal the count in
            // layoutIndexes; otherwise getLayoutId would report a layout that getDataBinder
            // answers with null, or the reverse.
            tagToLayoutId.put("layout/item_wall_paper_0", R.layout.item_wall_paper);
        }
    }

    /**
     * Builds the binding for a single inflated root view. It returns null when layoutId is not in
     * layoutIndexes, meaning this mapper has no binding for that layout. It throws when the layout
     * is listed but the view has no tag, or has a tag other than the one expected for that layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.dialog_vip gives 14, while a layout id not put into the table
        // gives the default 0.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        // This check runs before the tag is read, so an unlisted layout returns null even when its
        // view is untagged.
        if (localizedLayoutId <= 0) {
            // An unlisted layout id is answered with null rather than treated as an error.
            return null;
        }
        // The tag is read as an Object and compared by calling String.equals on the constant. A
        // non-String tag therefore never matches and reaches its case's IllegalArgumentException,
        // not a ClassCastException.
        Object tag = view.getTag();
        if (tag == null) {
            // A listed layout whose root has no tag cannot be checked against its expected string,
            // so this is an error rather than a null result.
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            // Each case accepts exactly one tag string and otherwise throws, with the received tag
            // included in the message.
            case 1:
                if ("layout/activity_vest_buy_vip_0".equals(tag)) {
                    return new ActivityVestBuyVipBindingImpl(component, view);
                }
                // Throwing here, instead of returning null, stops a view from another layout being
                // wrapped in this layout's binding class.
                throw new IllegalArgumentException("The tag for activity_vest_buy_vip is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_vest_download_0".equals(tag)) {
                    return new ActivityVestDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_download is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_vest_main_0".equals(tag)) {
                    return new ActivityVestMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_main is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_vest_rank_0".equals(tag)) {
                    return new ActivityVestRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_rank is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_vest_rank_detail_0".equals(tag)) {
                    return new ActivityVestRankDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_rank_detail is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_vest_rank_detail_new_0".equals(tag)) {
                    return new ActivityVestRankDetailNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_rank_detail_new is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_vest_search_0".equals(tag)) {
                    return new ActivityVestSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_search is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_vest_video_detail_0".equals(tag)) {
                    return new ActivityVestVideoDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_video_detail is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_vest_video_sample_call_in_0".equals(tag)) {
                    return new ActivityVestVideoSampleCallInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_video_sample_call_in is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_vest_video_sample_ringtone_0".equals(tag)) {
                    return new ActivityVestVideoSampleRingtoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vest_video_sample_ringtone is invalid. Received: " + tag);
            case 11:
                if ("layout/dialog_parental_control_show_0".equals(tag)) {
                    return new DialogParentalControlShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_parental_control_show is invalid. Received: " + tag);
            case 12:
                if ("layout/dialog_teen_pwd_0".equals(tag)) {
                    return new DialogTeenPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_teen_pwd is invalid. Received: " + tag);
            case 13:
                if ("layout/dialog_video_move_tip_0".equals(tag)) {
                    return new DialogVideoMoveTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_move_tip is invalid. Received: " + tag);
            case 14:
                if ("layout/dialog_vip_0".equals(tag)) {
                    return new DialogVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
            case 15:
                if ("layout/dialog_watch_video_ad_0".equals(tag)) {
                    return new DialogWatchVideoAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_watch_video_ad is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_call_up_2_0".equals(tag)) {
                    return new FragmentCallUp2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_up_2 is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_play_0".equals(tag)) {
                    return new FragmentPlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_vest_colorful_ringtone_0".equals(tag)) {
                    return new FragmentVestColorfulRingtoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vest_colorful_ringtone is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_vest_colorful_ringtong_list_0".equals(tag)) {
                    return new FragmentVestColorfulRingtongListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vest_colorful_ringtong_list is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_vest_guide_page_0".equals(tag)) {
                    return new FragmentVestGuidePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vest_guide_page is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_vest_home_0".equals(tag)) {
                    return new FragmentVestHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vest_home is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_vest_mine_0".equals(tag)) {
                    return new FragmentVestMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vest_mine is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_vest_video_0".equals(tag)) {
                    return new FragmentVestVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vest_video is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_vest_video_pager_0".equals(tag)) {
                    return new FragmentVestVideoPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vest_video_pager is invalid. Received: " + tag);
            case 25:
                if ("layout/fragment_wall_paper_detail_0".equals(tag)) {
                    return new FragmentWallPaperDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wall_paper_detail is invalid. Received: " + tag);
            case 26:
                if ("layout/fragment_wall_paper_list_0".equals(tag)) {
                    return new FragmentWallPaperListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wall_paper_list is invalid. Received: " + tag);
            case 27:
                if ("layout/fragment_wall_paper_square_0".equals(tag)) {
                    return new FragmentWallPaperSquareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wall_paper_square is invalid. Received: " + tag);
            case 28:
                if ("layout/item_banner_0".equals(tag)) {
                    return new ItemBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            case 29:
                if ("layout/item_download_0".equals(tag)) {
                    return new ItemDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
            case 30:
                if ("layout/item_guide_page_0".equals(tag)) {
                    return new ItemGuidePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_guide_page is invalid. Received: " + tag);
            case 31:
                if ("layout/item_home_order_0".equals(tag)) {
                    return new ItemHomeOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_order is invalid. Received: " + tag);
            case 32:
                if ("layout/item_rank_list_0".equals(tag)) {
                    return new ItemRankListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rank_list is invalid. Received: " + tag);
            // The expected string keeps the digit from the layout file name, item_rank_list_top_3,
            // ahead of the "_0" suffix, so it ends in "top_3_0".
            case 33:
                if ("layout/item_rank_list_top_3_0".equals(tag)) {
                    return new ItemRankListTop3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rank_list_top_3 is invalid. Received: " + tag);
            case 34:
                if ("layout/item_ringtone_0".equals(tag)) {
                    return new ItemRingtoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ringtone is invalid. Received: " + tag);
            case 35:
                if ("layout/item_ringtone_label_0".equals(tag)) {
                    return new ItemRingtoneLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ringtone_label is invalid. Received: " + tag);
            case 36:
                if ("layout/item_vest_video_play_0".equals(tag)) {
                    return new ItemVestVideoPlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vest_video_play is invalid. Received: " + tag);
            case 37:
                if ("layout/item_video_0".equals(tag)) {
                    return new ItemVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
            // For example, layoutId R.layout.item_vip maps to index 38, so a view tagged
            // "layout/dialog_vip_0" fails this equals and throws with "Received:
            // layout/dialog_vip_0".
            case 38:
                if ("layout/item_vip_0".equals(tag)) {
                    return new ItemVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
            // Index 39 is the last one layoutIndexes stores, so a new layout would need index 40
            // both here and in the static block.
            case 39:
                if ("layout/item_wall_paper_0".equals(tag)) {
                    return new ItemWallPaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wall_paper is invalid. Received: " + tag);
            // With the current table, every index from 1 to 39 has a case, and indexes of 0 or
            // less have already returned. This branch runs only if layoutIndexes gains an index
            // without a case, and it then answers null, as for an unknown layout.
            default:
                return null;
        }
    }

    /**
     * Overload for a root that yields several views. Given the shown checks it never returns a
     * binding. It returns null for a null or empty array, for a layout not in layoutIndexes, or
     * when views[0] is tagged. It throws only when the layout is listed and views[0] has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are evaluated left to right with short-circuiting, so views[0] is read
        // only after the array is known to be non-null and non-empty and the layout is known to be
        // listed.
        if (views == null || views.length == 0 || layoutIndexes.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // This follows the same rule as the single-view overload: a listed layout's first view
        // must carry a tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns the R.layout id for a root tag string, or 0 for a null or unknown tag. For example,
     * "layout/item_video_0" gives R.layout.item_video, while "layout/item_video_1" is not a key
     * and gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // tmpVal is assigned inside the condition so that one map read both tests for presence and
        // supplies the value. The unboxing on the next line happens only when that value is
        // non-null.
        if (tag != null && (tmpVal = LayoutIdLookup.tagToLayoutId.get(tag)) != null) {
            return tmpVal.intValue();
        }
        // Android resource ids are never 0, so callers can read 0 as "no layout for this tag".
        return 0;
    }

    /**
     * Turns a binding id into its property name through BrIdNames. SparseArray.get returns null
     * for ids that are not listed, so 21 gives "vm" and 22 gives null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // No fallback name is built, so an unknown id reaches the caller as null.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the library modules this app's bindings depend on, so layouts and BR
     * ids from those modules can be resolved too. Each call builds new instances.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the one mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Only the base adapters mapper: this app is a single module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Id-to-name table read by convertBrIdToString. The names are sorted in code-point order and
     * given the dense ids 0 to 21, so any id outside that range has no name.
     */
    public static final class BrIdNames {
        /**
         * The capacity of 22 equals the 22 entries, from id 0 through id 21.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(22);

        static {
            // Id 0, "_all", is the data binding id that signals that every property changed,
            // rather than one named property.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "imgRs");
            brIdNames.put(2, "inPlaying");
            brIdNames.put(3, "isMenu");
            brIdNames.put(4, "item");
            brIdNames.put(5, "labels");
            brIdNames.put(6, "loadMoreState");
            brIdNames.put(7, "onClickBack");
            brIdNames.put(8, "onClickCancel");
            brIdNames.put(9, "onClickClose");
            brIdNames.put(10, "onClickConfirm");
            brIdNames.put(11, "onClickJump");
            brIdNames.put(12, "onClickListener");
            brIdNames.put(13, "onItemClickListener");
            brIdNames.put(14, "onLoginClickListener");
            brIdNames.put(15, "onRankItemClick");
            brIdNames.put(16, "page");
            brIdNames.put(17, "position");
            brIdNames.put(18, "title");
            brIdNames.put(19, "url");
            // viewModel and vm have separate ids, so a lookup by one id never yields the other
            // name.
            brIdNames.put(20, "viewModel");
            brIdNames.put(21, "vm");
        }
    }
}
