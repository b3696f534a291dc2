/*
 * Draws one zone's location units as coloured boxes and colours, labels and times each box from
 * the unpaid orders stored in Realm. onViewCreated filters the units cached in InitActivity.mUnits
 * by default location and zone, sorts them, and calls buildUI. buildUI rebuilds every box from
 * mLocationUnits and mUnpaidOrders. mUnpaidOrders is filled by two async Realm queries with the
 * same filter: a one-shot query in indexOrders, and a lasting listener registered on resume or on
 * RealmReadyEvent; each one replaces the list and causes a rebuild. The static mMoveLock decides
 * whether a box opens orders on click or can be dragged to a new position, which is then sent to
 * the server.
 */
package is.renbevex.pos;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class FloorFragment extends Fragment {
  private final String TAG = "FloorFragment";
  /**
   * Kept so that unregisterRealmChangeListener can remove it. While it is non-null it also marks
   * the lasting query as registered, so registerRealmChangeListener does not add a second one.
   */
  private RealmChangeListener<RealmResults<CommerceOrderResponse>> mRealmChangeListener;
  private RealmResults<CommerceOrderResponse> mQueryResults;
  /**
   * Replaced as a whole by either Realm callback and scanned in full by getUnitStats,
   * hasUnpaidOrder, getUnpaidOrders and lastChangedOrder. It starts empty, so a build before the
   * first query result shows every unit as open.
   */
  public List<CommerceOrderResponse> mUnpaidOrders = new ArrayList<>();

  /**
   * Filtered and sorted once in onViewCreated. buildUI later swaps each entry for the newer copy
   * with the same id from InitActivity.mUnits.
   */
  private java.util.List<Variation> mLocationUnits = new ArrayList<>();
  /**
   * Static, so every FloorFragment shares one lock state and the static MyTouchListener can read
   * it. It starts locked.
   */
  static boolean mMoveLock = true;
  private Globals mGlobals;
  int windowwidth;
  int windowheight;
  RelativeLayout root;
  private FloatingActionButton mFab;
  private FloatingActionButton mRefresh;

  private int mDarkGreen;
  private int mDarkOrange;
  private int mDarkRed;
  private int mWhite;
  private int mDarkBlue;

  FloorAdapter mFloorsAdapter;
  TextView mNoFloors;
  private TableClickListener mTableClickListener;
  private FragmentManager mFragmentManager;
  /**
   * Multiplier for font sizes, paddings, margins, box width and stored unit coordinates: 0.6 on
   * displays narrower than 1300 px, otherwise 1.
   */
  private float mScaleRatio = 1;

  private int mUnitTag = 1;

  private Location mDefaultLocation;

  private Category mZone;
  private String mZoneUUID;
  private Realm mRealm;

  public FloorFragment() {
    super();
  }

  /**
   * All three values go into the arguments bundle, but only zoneUUID is read back, in
   * onViewCreated.
   */
  static public FloorFragment newInstance(int page, String title, String zoneUUID) {
    FloorFragment fragmentFirst = new FloorFragment();
    Bundle args = new Bundle();
    args.putInt("someInt", page);
    args.putString("someTitle", title);
    args.putString("zoneUUID", zoneUUID);
    fragmentFirst.setArguments(args);
    return fragmentFirst;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    final View v = inflater.inflate(R.layout.fragment_floor, container, false);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() == null) {
      return;
    }

    // For example, a 1280 px wide display gives 0.6, so the 180 px box width becomes
    // Math.round(108.0) = 108 px. If reading the metrics throws, the ratio stays at 1.
    try {
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      if (metrics.widthPixels < 1300) {
        mScaleRatio = .6f;
      }
    } catch (Exception e) {

    }

    mGlobals = ((Globals)getActivity().getApplicationContext());

    Bundle bundle = getArguments();
    // The fragment must be created with arguments, as newInstance does. A null bundle would throw
    // here.
    mZoneUUID = bundle.getString("zoneUUID");
    mZone = Category.getByUUID(mZoneUUID);

    WindowManager wm = getActivity().getWindowManager();
    Display display = wm.getDefaultDisplay();
    windowwidth = display.getWidth();
    windowheight = display.getHeight();

    mFragmentManager = getFragmentManager();

    Resources resources = getResources();
    mDarkGreen = resources.getColor(R.color.dark_green);
    mDarkRed = resources.getColor(R.color.dark_red);
    mDarkOrange = resources.getColor(R.color.orange);
    mWhite = resources.getColor(R.color.white);
    mDarkBlue = resources.getColor(R.color.darkBlue);

    String layoutOrientation = mGlobals.getPosLayoutOrientation();

    // Phones are always treated as portrait, whatever orientation is stored in Globals.
    if (!getResources().getBoolean(R.bool.isTablet)) {
      layoutOrientation = "portrait";
    }

    root = (RelativeLayout) view.findViewById(R.id.rearrangeableUnitsLayout);
    mNoFloors = (TextView) view.findViewById(R.id.noFloors);

    mFab = (FloatingActionButton)view.findViewById(R.id.fab);

    // The lock is toggled before buildUI so that every rebuilt box gets the listeners for the new
    // state: a click listener when locked, touch and drag listeners when unlocked.
    mFab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mMoveLock) {
          unlockUI();
        } else {
          lockUI();
        }
        buildUI();
      }
    });

    mRefresh = (FloatingActionButton)view.findViewById(R.id.refresh);

    mRefresh.setOnClickListener(new View.OnClickListener() {
      // The button stays dimmed and disabled until the indexOrders callback restores it.
      @Override
      public void onClick(View view) {
        view.setAlpha(.5f);
        view.setEnabled(false);
        indexOrders();
      }
    });

    // In portrait the boxes are stacked in a list and have no free position, so the lock toggle is
    // hidden.
    if (layoutOrientation != null && layoutOrientation.equals("portrait")) {
      mFab.hide();
    }

    mTableClickListener = new TableClickListener();
    mLocationUnits = new ArrayList<>();

    String defaultLocationUUID = mGlobals.getDefaultLocationUUID();

    // Each location is compared by UUID; if several match, the last one wins.
    if ( defaultLocationUUID != null && !defaultLocationUUID.isEmpty() ) {
      for (Location location : InitActivity.mLocations) {
        if (location == null) continue;

        if (location.getUUID() != null && location.getUUID().equals(defaultLocationUUID)) {
          mDefaultLocation = location;
        }
      }
    }

    // Only units of entity type "location" are kept. A unit is dropped for location only when both
    // its entity id and the default location are known and differ. It is dropped for zone only
    // when its zone UUID is known and differs, so units with no zone appear on every zone tab.
    if(InitActivity.mUnits.size() > 0) {
      for (Variation unit: InitActivity.mUnits) {
        if (unit.getEntityType() != null && unit.getEntityType().equals("location")) {
          if (mDefaultLocation != null && unit.getEntityId() != null && !unit.getEntityId().equals(mDefaultLocation.getLocationId())) {
            continue;
          }

          if (unit.getZone() != null && unit.getZone().getUuid() != null && !unit.getZone().getUuid().equals(mZoneUUID)) {
            continue;
          }

          mLocationUnits.add(unit);
        }
      }
    }

    // Units that have no label sort before the labelled units.
    Collections.sort(mLocationUnits, new Comparator<Variation>() {
      @Override
      public int compare(Variation o1, Variation o2) {
        if ( o1.getLabel() == null || o2.getLabel() == null ) {
          return o1.getLabel() == null ? (o2.getLabel() == null ? 0 : -1) : 1;
        }

        // Labelled units compare case-insensitively, so "a2" sorts before "B1".
        return o1.getLabel().compareToIgnoreCase(o2.getLabel());
      }
    });

    // The first build usually draws every unit as open, because mUnpaidOrders is still empty.
    // indexOrders recolours the boxes when its query loads.
    buildUI();

    indexOrders();
  }

  /**
   * Sets the shared lock and swaps the button icon. The caller must run buildUI afterwards so the
   * boxes switch to click listeners.
   */
  public void lockUI() {
    mMoveLock = true;
    mFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_white_48dp));
    Toasty.info(getActivity(), getResources().getString(R.string.locked)).show();
    EventBus.getDefault().post(new RenbeVexUnlockTabEvent("floors"));
  }

  /**
   * Clears the shared lock so the next buildUI attaches touch and drag listeners, letting boxes be
   * moved.
   */
  public void unlockUI() {
    mMoveLock = false;
    mFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_open_white_48dp));
    Toasty.info(getActivity(), getResources().getString(R.string.unlocked)).show();
    EventBus.getDefault().post(new RenbeVexLockRefreshTabEvent("floors"));
  }

  @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
  public void onRealmReadyEvent(RealmReadyEvent rre) {
    Log.d(TAG, "Realm ready");

    if (getActivity() != null) {
      // registerRealmChangeListener does nothing while mRealm is null. If onResume ran before
      // Realm was ready, this is the first point at which the lasting listener can be registered.
      mRealm = ((MainActivity) getActivity()).mRealm;
    }

    registerRealmChangeListener();
  }

  /**
   * This registers a new async listener on every call, and that listener removes itself after its
   * first change.
   */
  public void indexOrders() {
    // The activity's Realm is preferred; the default instance is the fallback.
    if(mRealm == null) {
      if(getActivity() != null) {
        mRealm = ((MainActivity) getActivity()).mRealm;
      }
    }

    if(mRealm == null) {
      mRealm = Realm.getDefaultInstance();
    }

    if(mRealm != null){
      // Same filter as the lasting query: a balance above 0, a location variation set, and a
      // status other than "canceled".
      mRealm
              .where(CommerceOrderResponse.class)
              .greaterThan("balance.amount",0f)
              .isNotNull("locationVariation")
              .notEqualTo("status", "canceled")
              .findAllAsync().addChangeListener(new RealmChangeListener<RealmResults<CommerceOrderResponse>>() {
        @Override
        public void onChange(RealmResults<CommerceOrderResponse> orders) {
          // The listener removes itself on the first result, which turns each call into a one-shot
          // refresh.
          orders.removeChangeListener(this);
          mUnpaidOrders = orders;
          // Called directly rather than posted, so the rebuild happens in this callback even while
          // the fragment is not registered with EventBus.
          onRebuildFloorUI(new RebuildFloorUIEvent());

          Log.d(TAG, "realm floor fragment orders indexed");

          if(mRefresh != null) {
            mRefresh.setAlpha(1f);
            mRefresh.setEnabled(true);
          }
        }
      });
    } else {
      if(mRefresh != null) {
        mRefresh.setAlpha(1f);
        mRefresh.setEnabled(true);
      }
    }
  }

  /**
   * Same phone rule as onViewCreated. It is read on every build, so a changed setting takes effect
   * at the next buildUI.
   */
  private String getLayoutOrientation() {
    if (!getResources().getBoolean(R.bool.isTablet)) {
      return "portrait";
    }
    return mGlobals.getPosLayoutOrientation();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUnitOrdersRefreshedEvent(UnitOrdersRefreshedEvent event) {
    buildUI();
  }

  /**
   * Clears root and redraws every box. In portrait the boxes are stacked in a vertical
   * LinearLayout inside a ScrollView; otherwise each box is placed directly in the RelativeLayout
   * at its stored coordinates.
   */
  public void buildUI() {
    // These guards cover events that arrive before the view exists or after the fragment has left
    // its activity.
    if(root == null) {
      return;
    }

    if (getActivity() == null) {
      return;
    }

    root.removeAllViews();

    String layoutOrientation = getLayoutOrientation();
    LinearLayout wrapLayout = null;

    if (layoutOrientation != null && layoutOrientation.equals("portrait")) {
      wrapLayout = new LinearLayout(getContext());
      wrapLayout.setOrientation(LinearLayout.VERTICAL);
      wrapLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
      wrapLayout.setLayoutParams(new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.MATCH_PARENT
      ));
    }

    // Pick up units that the cache has replaced since the list was built.
    for (int i = 0; i < mLocationUnits.size(); i++) {
      // Entries are matched by id; if the cache holds duplicate ids, the last one wins.
      for (Variation cached : InitActivity.mUnits) {
        if (cached.getId().equals(mLocationUnits.get(i).getId())) mLocationUnits.set(i, cached);
      }
    }

    if (mLocationUnits.size() > 0 ) {
      for (Variation unit: mLocationUnits) {
        if (unit.getEntityType() != null && unit.getEntityType().equals("location")) {
          if (wrapLayout != null) {

            LinearLayout temp = new LinearLayout(getContext());
            temp.setOrientation(LinearLayout.VERTICAL);
            temp.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            temp.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ));

            wrapLayout.addView(getTableLinearLayout(unit, unit.getShape()));
          } else {
            root.addView(getTableLinearLayout(unit, unit.getShape()));
          }
        }
      }
    }

    if (wrapLayout != null) {
      ScrollView resultScroll = new ScrollView(getContext());

      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
      );
      resultScroll.setLayoutParams(params);
      resultScroll.addView(wrapLayout);

      root.addView(resultScroll);
    }
  }

  /**
   * The colour checks run in order, and each later match overrides an earlier one. Green means no
   * open order, orange means an open order, blue means it holds only drinks, and red means its
   * last change was over 1800 seconds ago. For example, a drinks-only order changed 2400 seconds
   * ago ends up red.
   */
  public LinearLayout getTableLinearLayout(Variation unit, String unitShape) {
    UnitStats tableStats = getUnitStats(unit.getId());
    String layoutOrientation = getLayoutOrientation();

    // At a ratio of 0.6 this gives font 9.6, small font 7.2, margin 12, padding 2.4 (rounded to 2
    // px) and width 108 px.
    float fontSize = 16f * mScaleRatio;
    float smallFontSize = 12f * mScaleRatio;
    float topMargin = 20f * mScaleRatio;
    float topStringPadding = 4f * mScaleRatio;

    int topStringPaddingPx = Math.round(topStringPadding);
    int widthPx = Math.round(180f * mScaleRatio);

    int tableColor = mDarkGreen;
    String tableName = unit.getLabel();

    if (tableStats != null ) {
      tableColor = mDarkOrange;
    }

    if (tableStats != null && tableStats.getOrder().onlyHasDrinks()) {
      tableColor = mDarkBlue;
    }

    if (tableStats != null && tableStats.getTimeAgo() > 30 * 60) {
      tableColor = mDarkRed;
    }

    // When the order's customer has an address name line, its first space-separated word replaces
    // the unit label as the box title.
    if (tableStats != null && tableStats.getOrder() != null && tableStats.getOrder().getCustomer() != null) {
      if (tableStats.getOrder().getCustomer().getAddress() != null) {
        if (tableStats.getOrder().getCustomer().getAddress().getNameLine() != null) {
          try {
            tableName = tableStats.getOrder().getCustomer().getAddress().getNameLine().split(" ", 2)[0];
          } catch (Exception e) {
            Bugsnag.notify(e);
          }
        }
      }
    }

    LinearLayout tablePlaceholder = new LinearLayout(getContext());
    tablePlaceholder.setOrientation(LinearLayout.VERTICAL);
    tablePlaceholder.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
    tablePlaceholder.setPadding(topStringPaddingPx, topStringPaddingPx, topStringPaddingPx, topStringPaddingPx);

    TextView tableNameView = new TextView(getContext());
    tableNameView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ));
    tableNameView.setText(tableName);
    tableNameView.setTextSize(fontSize);
    tableNameView.setTextColor(mWhite);
    tableNameView.setPadding(topStringPaddingPx, 0, topStringPaddingPx, 0);
    tableNameView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
    tableNameView.setTypeface(null, Typeface.BOLD);

    TextView timeAgoView = new TextView(getContext());
    TextView tableAssignedTo = new TextView(getContext());

    // The time is shown in whole minutes: 150 seconds gives "2 min". The assignee reads "Open"
    // when there is no order and "Guest" when the order has no staff name.
    int timeAgo = 0;
    String assignedTo = "Open";

    if (tableStats != null) {
      timeAgo = tableStats.getTimeAgo();
    }

    if (tableStats != null) {
      if (tableStats.getStaffName() != null) {
        assignedTo = tableStats.getStaffName();
      } else {
        assignedTo = "Guest";
      }
    }

    timeAgoView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ));
    timeAgoView.setText(String.valueOf(timeAgo / 60).concat(" min"));
    timeAgoView.setTextSize(smallFontSize);
    timeAgoView.setTextColor(mWhite);
    timeAgoView.setPadding(topStringPaddingPx, topStringPaddingPx, topStringPaddingPx, topStringPaddingPx);
    timeAgoView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

    tableAssignedTo.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ));
    tableAssignedTo.setText(assignedTo);
    tableAssignedTo.setTextSize(smallFontSize);
    tableAssignedTo.setTextColor(mWhite);
    tableAssignedTo.setPadding(topStringPaddingPx, topStringPaddingPx, topStringPaddingPx, topStringPaddingPx);
    tableAssignedTo.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

    // The unit id is stored as the tag. TableClickListener and MyTouchListener read it to find the
    // unit, and a moved unit is saved under it.
    tablePlaceholder.setTag(unit.getId());
    tablePlaceholder.addView(tableAssignedTo);
    tablePlaceholder.addView(tableNameView);
    tablePlaceholder.addView(timeAgoView);
    tablePlaceholder.setBackgroundColor(tableColor);

    // In portrait each box fills the width with scaled side and top margins. Otherwise the box has
    // a fixed width and is offset by the scaled stored x and y; zero or negative coordinates leave
    // it at the top-left edge.
    if ("portrait".equals(layoutOrientation)) {

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      layoutParams.leftMargin = Math.round(topMargin);
      layoutParams.rightMargin = Math.round(topMargin);
      layoutParams.topMargin = Math.round(topMargin);

      tablePlaceholder.setLayoutParams(layoutParams);
    } else {
      RelativeLayout.LayoutParams createUnits = new RelativeLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
      createUnits.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      createUnits.addRule(RelativeLayout.ALIGN_TOP);

      float updateX = unit.getX() * mScaleRatio;
      float updateY = unit.getY() * mScaleRatio;

      if (updateX > 0){
        int updateXPixels = Math.round(updateX);
        createUnits.leftMargin = updateXPixels;
      }

      if (updateY > 0){
        int updateYPixels = Math.round(updateY);
        createUnits.topMargin = updateYPixels;
      }

      tablePlaceholder.setLayoutParams(createUnits);
    }

    // The listeners depend on the lock state at build time, so buildUI has to run again after the
    // lock changes.
    if (mMoveLock) {
      tablePlaceholder.setOnClickListener(mTableClickListener);
    } else {
      tablePlaceholder.setOnTouchListener(new MyTouchListener());
      tablePlaceholder.setOnDragListener(new MyDragListener());
    }

    return tablePlaceholder;
  }

  /**
   * Reached both from EventBus posts and from the direct call in indexOrders.
   */
  @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
  public void onRebuildFloorUI(RebuildFloorUIEvent event) {
    buildUI();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Posted events reach this fragment only between onStart and onStop. This includes the
    // RebuildFloorUIEvent posted by the lasting Realm listener.
    EventBus.getDefault().register(this);
    Log.d(TAG, "Starting");
  }

  @Override
  public void onResume() {
    super.onResume();
    // The lasting listener stays through pause and stop and is removed only in onDestroy. The null
    // check in registerRealmChangeListener keeps repeated resumes from adding more listeners.
    registerRealmChangeListener();
    Log.d(TAG, "Resuming");
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.d(TAG, "Pausing");
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
    Log.d(TAG, "Stopping");
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    unregisterRealmChangeListener();
    Log.d(TAG, "Destroying");
  }

  public void registerRealmChangeListener() {
    Log.d(TAG, "registerRealmChangeListener triggered");
    if (mRealm != null && mRealmChangeListener == null) {
      Log.d(TAG, "Registering change listener realm");
      mRealmChangeListener = new RealmChangeListener<RealmResults<CommerceOrderResponse>>() {

        @Override
        @ParametersAreNonnullByDefault
        public void onChange(RealmResults<CommerceOrderResponse> orders) {
          mUnpaidOrders = orders;
          // The listener posts an event instead of calling buildUI, so this rebuild runs only
          // while the fragment is subscribed.
          EventBus.getDefault().post(new RebuildFloorUIEvent());
          Log.d(TAG, "realm floor fragment listener called");
        }
      };

      // The async results are kept in a field so the listener can later be removed from the same
      // RealmResults.
      mQueryResults = mRealm
              .where(CommerceOrderResponse.class)
              .greaterThan("balance.amount",0f)
              .isNotNull("locationVariation")
              .notEqualTo("status", "canceled")
              .findAllAsync();

      mQueryResults.addChangeListener(mRealmChangeListener);
    } else {
      Log.d(TAG, "Skipped registering realm change listener");
    }
  }

  public void unregisterRealmChangeListener() {
    if (mRealm != null && mRealmChangeListener != null) {
      // Once both fields are cleared, a later register call runs a fresh query.
      mQueryResults.removeChangeListener(mRealmChangeListener);
      mRealmChangeListener = null;
      mQueryResults = null;
    }
  }

  /**
   * Returns true if any order on this unit id has a positive balance and is not canceled. Orders
   * with no unit, or with unit id "0", are skipped.
   */
  public boolean hasUnpaidOrder(String unitUUID) {
    boolean tableHasOrder = false;

    for (CommerceOrderResponse order: mUnpaidOrders) {
      if (order.getUnit() == null || order.getUnit().getId().equals("0")) continue;
      if (order.getUnit().getId().equals(unitUUID) && order.getBalance() != null && order.getBalance().getAmount() > 0f && !order.getStatus().equals("canceled")) {
        tableHasOrder = true;
      }
    }

    return tableHasOrder;
  }

  /**
   * Unlike the id-string checks, orders here are matched to the unit through order.hasUnit. The
   * result lists all matching orders in query order and is empty when none match.
   */
  public List<CommerceOrderResponse> getUnpaidOrders(Variation unit) {
    List<CommerceOrderResponse> foundOrders = new ArrayList<>();

    for (CommerceOrderResponse order: mUnpaidOrders) {
      if (order.getBalance() == null || !(order.getBalance().getAmount() > 0f)) {
        continue;
      }

      if (order.hasUnit(unit) && !order.getStatus().equals("canceled")) {
        foundOrders.add(order);
      }
    }

    return foundOrders;
  }

  /**
   * When several orders match the unit, the last one in mUnpaidOrders wins. A null result means
   * the unit has no open order, and its box is drawn as open.
   */
  public UnitStats getUnitStats(String pUnitUUID) {
    UnitStats unitStats = null;

    for (CommerceOrderResponse order: mUnpaidOrders) {
      if (order == null || order.getUnit() == null || order.getUnit().getId() == null || order.getUnit().getId().equals("0")) continue;

      if (order.getUnit().getId().equals(pUnitUUID) && order.getBalance() != null && order.getBalance().getAmount() > 0f && order.getStatus() != null && !order.getStatus().equals("canceled")) {
        unitStats = new UnitStats(order.getStaffName(), order.getChangedAgo(), order);
      }
    }

    return unitStats;
  }

  /**
   * Returns the changed-ago value of the last matching order, or 0 when the unit has none.
   */
  public int lastChangedOrder(String sTableUUID) {

    int lastChangedOrder = 0;

    for (CommerceOrderResponse order: mUnpaidOrders) {
      if (order.getUnit() == null || order.getUnit().getId().equals("0")) continue;
      if (order.getUnit().getId().equals(sTableUUID) && order.getBalance() != null && order.getBalance().getAmount() > 0f && !order.getStatus().equals("canceled")) {
        lastChangedOrder = order.getChangedAgo();
      }
    }

    return lastChangedOrder;
  }

  /**
   * What happens depends on how many open orders the clicked unit has. With more than one, a
   * selection dialog opens, after removing any earlier one so only one is shown. With exactly one,
   * that order opens. With none, a new pending order is created for the unit.
   */
  private final class TableClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      String tag = view.getTag().toString();

      for (Variation unit : InitActivity.mUnits ) {
        if (!unit.getId().equals(tag)) continue;

        Variation placedUnit = unit;

        boolean tableHasOrder = hasUnpaidOrder(placedUnit.getId());
        List<CommerceOrderResponse> unpaidOrders = getUnpaidOrders(placedUnit);

        if (unpaidOrders != null && unpaidOrders.size() > 1) {
          Fragment prevOS = mFragmentManager.findFragmentByTag("order_selection");

          if (prevOS != null) {
            mFragmentManager.beginTransaction().remove(prevOS).commit();
          }

          // Let the user pick one of the table's open orders
          OrderSelectionFragment orderSelectionFragment = new OrderSelectionFragment();
          orderSelectionFragment.setOrderSelectionList(unpaidOrders);

          orderSelectionFragment.show(mFragmentManager, "order_selection");
        }
        else if (unpaidOrders != null && unpaidOrders.size() == 1){
          String orderUUID = unpaidOrders.get(0).getUUID();
          EventBus.getDefault().post(new OpenOrderEvent(orderUUID));
        } else {
          CommerceOrderResponse order = new CommerceOrderResponse("pending");
          order.setUnit(placedUnit);

          // The static OrderFragment fields are set before the event is posted.
          OrderFragment.mOrder = order;
          OrderFragment.mUnit = placedUnit;

          EventBus.getDefault().post(new StartNewOrderEvent(order));
        }
      }
    }
  }


  /**
   * Returns true for every event, so the view keeps receiving the move and up events of a gesture.
   */
  private static final class MyTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

      int touchAction = motionEvent.getAction();
      switch (touchAction) {
        case MotionEvent.ACTION_DOWN:

          if (mMoveLock) {
            Variation placedUnit = null;

            String tag = view.getTag().toString();

            for (Variation unit : InitActivity.mUnits ) {
              if (unit.getId().equals(tag)) {
                placedUnit = unit;
              }
            }

            if (placedUnit != null) {
              CommerceOrderResponse order = new CommerceOrderResponse("pending");
              order.setUnit(placedUnit);

              OrderFragment.mUnit = placedUnit;

              EventBus.getDefault().post(new CommerceOrderClickEvent("onClick", order));
            }
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (!mMoveLock) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

            // Snap the position to a 25px grid
            float raw_y_new = Math.round(motionEvent.getRawY() / 25f) * 25;
            float raw_x_new = Math.round(motionEvent.getRawX() / 25f) * 25;

            // Example: rawX 412 gives 412 / 25 = 16.48, which rounds to 16, so the snapped value
            // is 400 and leftMargin is 320. rawY 610 snaps to 600, so topMargin is 275.
            layoutParams.leftMargin = (int) raw_x_new - 80;
            layoutParams.topMargin = (int) raw_y_new - 325;

            view.setLayoutParams(layoutParams);
          }
          break;
        case MotionEvent.ACTION_UP:

          if (!mMoveLock) {
            float raw_y_new = Math.round(motionEvent.getRawY() / 25f) * 25;
            float raw_x_new = Math.round(motionEvent.getRawX() / 25f) * 25;

            Variation movedUnit = new Variation();
            movedUnit.setId(view.getTag().toString());
            // The same snapped value and offsets as ACTION_MOVE are used, divided by the scale
            // ratio, so the saved position matches where the box was drawn.
            float scale = view.getResources().getDisplayMetrics().widthPixels < 1300 ? .6f : 1f;
            // At scale 0.6, the snapped y of 600 is stored as Math.round(275 / 0.6) = 458.
            movedUnit.setY(Math.round(((int)raw_y_new - 325) / scale));
            movedUnit.setX(Math.round(((int)raw_x_new - 80) / scale));

            // Only the id and coordinates are set on the unit that is sent to the server.
            new updateUnitTask(movedUnit).execute();
          }
          break;
      }
      return true;
    }
  }

  /**
   * Sends the moved unit to the server synchronously on a background thread. On success,
   * onPostExecute replaces the cached unit with the same id in InitActivity.mUnits, so the next
   * buildUI draws the server's copy. On failure the result is null and the cache stays unchanged.
   */
  private static class updateUnitTask extends AsyncTask <Void, Variation, Variation> {

    private final Variation mUnit;

    updateUnitTask(Variation unit) {
      mUnit = unit;
    }

    @Override
    protected Variation doInBackground(Void... voids) {
      Variation resultUnit = null;

      Call<Variation> call = RenbeVexRestClient
              .getClient()
              .updateUnit(mUnit.getId(), mUnit);


      try {
        Response<Variation> response = call.execute();

        // An unsuccessful response is logged; an exception is reported to Bugsnag. Either way the
        // result is null.
        if (response != null && !response.isSuccessful() && response.errorBody() != null) {
          String errorMessage = response.errorBody().toString();
          Log.e("fuck", errorMessage);
        } else if (response != null && response.isSuccessful()) {
          resultUnit = response.body();
        }
      } catch (Exception e) {
        Bugsnag.notify(e);
      }

      return resultUnit;
    }

    @Override
    protected void onPostExecute(Variation response) {
      if (response != null) {
        int placedUnitIndex = 0;
        for ( Variation unit : InitActivity.mUnits ) {
          if (unit.getId().equals(response.getId())) {
            InitActivity.mUnits.set(placedUnitIndex, response);
          }

          placedUnitIndex++;
        }
      }
    }
  }

  /**
   * Returning false, including for ACTION_DRAG_STARTED, tells the framework that this view does
   * not take part in the drag.
   */
  private static final class MyDragListener implements View.OnDragListener {

    @Override
    public boolean onDrag(View v, DragEvent event) {
      switch (event.getAction()) {
        case DragEvent.ACTION_DRAG_STARTED:
          // do nothing
          break;
        case DragEvent.ACTION_DRAG_ENTERED:
          break;
        case DragEvent.ACTION_DRAG_EXITED:
          break;
        case DragEvent.ACTION_DROP:
          // Dropped, show the dragged view again
          View view = (View) event.getLocalState();
          ViewGroup owner = (ViewGroup) view.getParent();
          view.setVisibility(View.VISIBLE);
          break;
        case DragEvent.ACTION_DRAG_ENDED:
        default:
          break;
      }
      return false;
    }
  }
}
