/*
 * The source grid is filled with the given media list, and the first entry is selected. The device
 * grid starts empty and shows an empty view until SourceEventListener supplies devices. When the
 * popup is created, services already in EventManager's host registry are replayed to that listener
 * on the main thread. The registry query is narrowed by the manager's filter when one is set. The
 * listener is then added to the shared listener list under the manager's lock.
 */
package app.popup;

import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import movie.free.hd.asia.R;

import timber.log.Timber;

import unnamed.CastDeviceAdapter;
import unnamed.CastDeviceClickListener;
import unnamed.EventManager;
import unnamed.Media;
import unnamed.MediaSourceCallback;
import unnamed.OptionClickListener;
import unnamed.RegistryNotifyTask;
import unnamed.ScreenUtils;
import unnamed.SearchBarClickListener;
import unnamed.SelectableAdapter;
import unnamed.ServiceHost;
import unnamed.ServiceItem;
import unnamed.SourceEventListener;
import unnamed.SourceItemClickListener;

/**
 * Centered popup with a four-column source grid and a two-column grid of cast devices. It keeps
 * an event listener registered with EventManager from onCreate until onDismiss.
 */
public final class MediaSourcePopup extends CenterPopupView {
   public static final int defaultIndex = 0;
   public MediaSourceCallback callback;

   public SelectableAdapter sourceAdapter;
   public GridLayoutManagerWrapper sourceLayoutManager;
   public CastDeviceAdapter deviceAdapter;
   public GridLayoutManagerWrapper deviceLayoutManager;
   public RecyclerView sourceRecyclerView;
   public RecyclerView deviceRecyclerView;
   public List<Media> mediaList;
   public SourceEventListener eventListener;

   public MediaSourcePopup(Context context) {
      super(context);
   }

   public MediaSourcePopup(Activity activity, MediaSourceCallback callback, List<Media> items) {
      super(activity);
      this.callback = callback;
      this.mediaList = items;
   }

   public int getImplLayoutId() {
      return R.layout.ds;
   }

   /**
    * Sets the minimum size to 90% of the screen height and 70% of the screen width.
    */
   public int getMinimumHeight() {
      return (int)((float)ScreenUtils.getScreenHeight(this.getContext()) * 0.9F);
   }

   public int getMinimumWidth() {
      return (int)((float)ScreenUtils.getScreenWidth(this.getContext()) * 0.7F);
   }

   public final void onCreate() {
      View sourceListView = this.findViewById(R.id.tl);
      this.sourceRecyclerView = (RecyclerView)sourceListView;

      this.sourceAdapter = new SelectableAdapter(new ArrayList<>());

      this.sourceLayoutManager = new GridLayoutManagerWrapper(this.getContext(), 4);
      this.sourceRecyclerView.setLayoutManager(this.sourceLayoutManager);
      this.sourceRecyclerView.setAdapter(this.sourceAdapter);

      this.sourceAdapter.addChildClickViewIds(R.id.m1);
      this.sourceAdapter.setOnItemClickListener(new SourceItemClickListener(this, 9));
      // Replaces the adapter's empty starting list with the caller's media list.
      this.sourceAdapter.setNewData(this.mediaList);

      // İlk seçimi yap
      this.sourceAdapter.selectPosition(defaultIndex);

      View deviceListView = this.findViewById(R.id.m0);
      this.deviceRecyclerView = (RecyclerView)deviceListView;
      this.deviceAdapter = new CastDeviceAdapter(new ArrayList());
      this.deviceLayoutManager = new GridLayoutManagerWrapper(this.getContext(), 2);
      this.deviceAdapter.setEmptyView(R.id.m3);
      this.deviceAdapter.setOnItemClickListener(new CastDeviceClickListener(this, 14));
      View closeButton = this.findViewById(R.id.en);
      // The close button's click goes to OptionClickListener with this popup and the value 5.
      closeButton.setOnClickListener(new OptionClickListener(this, 5));
      this.deviceRecyclerView.setLayoutManager(this.deviceLayoutManager);
      this.deviceRecyclerView.setAdapter(this.deviceAdapter);
      this.eventListener = new SourceEventListener(this);
      // 注册通知
      EventManager manager = EventManager.Holder.INSTANCE;
      ServiceHost host = manager.host;
      // With no host there is nothing to replay, but the listener is still registered below.
      if (host != null) {
         Collection<ServiceItem> items;
         if (manager.filter == null) {
            items = host.getRegistry().getAll();
         } else {
            items = host.getRegistry().query(manager.filter);
         }
         if (items != null && items.size() > 0) {
            RegistryNotifyTask task = new RegistryNotifyTask(items, this.eventListener, 3);
            // 在主线程上执行
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
               manager.mainHandler.post(task);
            } else {
               task.run();
            }
         }
      }
      // The lock guards the listener list shared through EventManager. The contains check keeps a
      // second onCreate from adding the same listener twice.
      synchronized (manager.lock) {
         if (!manager.listeners.contains(this.eventListener)) {
            manager.listeners.add(this.eventListener);
         }
      }
      View searchSources = this.findViewById(R.id.kj);
      searchSources.setOnClickListener(new SearchBarClickListener(this, 3));
   }

   public final void onDismiss() {
      super.onDismiss();
      Timber.d("remove event listener");
      EventManager manager = EventManager.Holder.INSTANCE;
      SourceEventListener listener = this.eventListener;
      // Uses the same lock as registration, so removal cannot interleave with another thread
      // changing the list.
      synchronized (manager.lock) {
         manager.listeners.remove(listener);
      }
   }

   public final void onShow() {
      super.onShow();
      Timber.d("event listener");
   }
}
