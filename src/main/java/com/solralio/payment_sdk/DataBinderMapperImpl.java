/*
 * Maps data-binding layouts to their generated binding classes. A layout resource id is first
 * turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag then picks
 * the binding class. Only the device information row layout is known here, so any other layout
 * gives null, and the framework can then ask the mappers from collectDependencies. The nested
 * lookup classes hold the reverse maps: tag to layout id, and binding id to property name.
 */
package com.solralio.payment_sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralio.payment_sdk.databinding.PsdkDeviceInformationRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PSDKDEVICEINFORMATIONROW = 1;

  /**
   * SparseIntArray returns 0 for an unmapped id, so the local constants start at 1 to tell a hit
   * from a miss.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psdk_device_information_row, LAYOUT_PSDKDEVICEINFORMATIONROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_PSDKDEVICEINFORMATIONROW: {
          // The tag must name this exact layout variant. A tag that is present but different
          // throws instead of returning null.
          if ("layout/psdk_device_information_row_0".equals(tag)) {
            return new PsdkDeviceInformationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for psdk_device_information_row is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For multi-view roots the tag is only checked. No layout here binds several views, so a
    // tagged root still gives null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same value as no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "deviceInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/psdk_device_information_row_0", R.layout.psdk_device_information_row);
    }
  }
}
