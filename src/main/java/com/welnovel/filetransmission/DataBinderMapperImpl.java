/*
 * Resolves view bindings for nine layouts of this module: a layout resource id is mapped to a
 * small local constant, the root view's tag is checked, and the matching binding class is
 * constructed. It also converts root tags back to layout ids and binding-variable ids to names.
 * For layouts it does not know it returns null or 0, and collectDependencies lists the mappers of
 * the libraries this module uses. The tables must stay in step: each layout in
 * INTERNAL_LAYOUT_ID_LOOKUP needs its tag in InnerLayoutIdLookup and a case in getDataBinder.
 */
package com.welnovel.filetransmission;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission.databinding.ActivityReceiverListBindingImpl;
import com.welnovel.filetransmission.databinding.ActivitySelectFile2BindingImpl;
import com.welnovel.filetransmission.databinding.VbftActivityAffirmTransferBindingImpl;
import com.welnovel.filetransmission.databinding.VbftActivityApkBindingImpl;
import com.welnovel.filetransmission.databinding.VbftActivityAudioShowBindingImpl;
import com.welnovel.filetransmission.databinding.VbftActivityReceiverBindingImpl;
import com.welnovel.filetransmission.databinding.VbftActivitySelectFileBindingImpl;
import com.welnovel.filetransmission.databinding.VbftItemLocalMediaBindingImpl;
import com.welnovel.filetransmission.databinding.VbvActivityVideoShowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * left to mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYRECEIVERLIST = 1;

  private static final int LAYOUT_ACTIVITYSELECTFILE2 = 2;

  private static final int LAYOUT_VBFTACTIVITYAFFIRMTRANSFER = 3;

  private static final int LAYOUT_VBFTACTIVITYAPK = 4;

  private static final int LAYOUT_VBFTACTIVITYAUDIOSHOW = 5;

  private static final int LAYOUT_VBFTACTIVITYRECEIVER = 6;

  private static final int LAYOUT_VBFTACTIVITYSELECTFILE = 7;

  private static final int LAYOUT_VBFTITEMLOCALMEDIA = 8;

  private static final int LAYOUT_VBVACTIVITYVIDEOSHOW = 9;

  /**
   * Keyed by R.layout id and valued by the local constant; sized for the nine entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiver_list, LAYOUT_ACTIVITYRECEIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_file2, LAYOUT_ACTIVITYSELECTFILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_affirm_transfer, LAYOUT_VBFTACTIVITYAFFIRMTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_apk, LAYOUT_VBFTACTIVITYAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_audio_show, LAYOUT_VBFTACTIVITYAUDIOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_receiver, LAYOUT_VBFTACTIVITYRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_select_file, LAYOUT_VBFTACTIVITYSELECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_item_local_media, LAYOUT_VBFTITEMLOCALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_show, LAYOUT_VBVACTIVITYVIDEOSHOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each listed mapper handles the layouts of its own module; the data binding framework
    // consults them when this mapper returns null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.vbft_activity_apk yields 4, while an id from another module yields 0 and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws before any case is tried, and a tag with the wrong text throws
      // IllegalArgumentException inside the matching case, so a recognized layout never yields
      // null here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRECEIVERLIST: {
          // The tag must equal the exact string for this layout; the same pattern repeats in every
          // case below.
          if ("layout/activity_receiver_list_0".equals(tag)) {
            return new ActivityReceiverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receiver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTFILE2: {
          if ("layout/activity_select_file2_0".equals(tag)) {
            return new ActivitySelectFile2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_file2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYAFFIRMTRANSFER: {
          if ("layout/vbft_activity_affirm_transfer_0".equals(tag)) {
            return new VbftActivityAffirmTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_affirm_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYAPK: {
          if ("layout/vbft_activity_apk_0".equals(tag)) {
            return new VbftActivityApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYAUDIOSHOW: {
          if ("layout/vbft_activity_audio_show_0".equals(tag)) {
            return new VbftActivityAudioShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_audio_show is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYRECEIVER: {
          if ("layout/vbft_activity_receiver_0".equals(tag)) {
            return new VbftActivityReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYSELECTFILE: {
          if ("layout/vbft_activity_select_file_0".equals(tag)) {
            return new VbftActivitySelectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTITEMLOCALMEDIA: {
          if ("layout/vbft_item_local_media_0".equals(tag)) {
            return new VbftItemLocalMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbft_item_local_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOSHOW: {
          if ("layout/vbv_activity_video_show_0".equals(tag)) {
            return new VbvActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_show is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Inverse of the tag check: maps a root tag such as "layout/vbft_activity_apk_0" to
   * R.layout.vbft_activity_apk, and null or unknown tags to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Used for a layout with several root views; for a known layout only the first view's tag is
   * checked and no binding is built, so every path returns null. Null or empty arrays return null
   * at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up the name of a binding-variable id; ids not in InnerBrLookup give null, as
   * SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, so the table is filled by Java class initialization on the first use of
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all", the id data binding uses to signal that every variable changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * Keys are the root tags checked in getDataBinder and values are the matching R.layout ids, read
   * by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_receiver_list_0", R.layout.activity_receiver_list);
      sKeys.put("layout/activity_select_file2_0", R.layout.activity_select_file2);
      sKeys.put("layout/vbft_activity_affirm_transfer_0", R.layout.vbft_activity_affirm_transfer);
      sKeys.put("layout/vbft_activity_apk_0", R.layout.vbft_activity_apk);
      sKeys.put("layout/vbft_activity_audio_show_0", R.layout.vbft_activity_audio_show);
      sKeys.put("layout/vbft_activity_receiver_0", R.layout.vbft_activity_receiver);
      sKeys.put("layout/vbft_activity_select_file_0", R.layout.vbft_activity_select_file);
      sKeys.put("layout/vbft_item_local_media_0", R.layout.vbft_item_local_media);
      sKeys.put("layout/vbv_activity_video_show_0", R.layout.vbv_activity_video_show);
    }
  }
}
