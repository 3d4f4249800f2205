/*
 * Many screens share one activity. onCreate maps the "type" extra to a title and a single fragment
 * added to the container. The Companion methods and startVipPlan build the matching intents and
 * pack each page's input into extras that onCreate unpacks for the same number: a video or Douban
 * movie as Gson JSON, a group name, a sign flag or a search type. pageType is the only state kept.
 * It is set in onCreate and read again by onBackPressed, where type 9 ends the whole process. On
 * recreation the fragment restored by the fragment manager is kept, and no new one is added except
 * for the search page's preparation step.
 */
package app.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import ggg.dd.databinding.ActivityCommonFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import movie.free.hd.asia.R;

import af.fragment.MovieDetailFragment;

import unnamed.AppBase;
import unnamed.AppConfig;
import unnamed.AppGlobals;
import unnamed.Video;
import unnamed.AllMovieSiteFragment;
import unnamed.BaseActivity;
import unnamed.CollectionFragment;
import unnamed.DoubanDetailFragment;
import unnamed.DoubanMovie;
import unnamed.DownloadManagerFragment;
import unnamed.EarnCoinsFragment;
import unnamed.FavoriteFragment;
import unnamed.FeedbackFragment;
import unnamed.GroupFragment;
import unnamed.HistoryFragment;
import unnamed.MessageFragment;
import unnamed.MyMovieFragment;
import unnamed.ProfileFragment;
import unnamed.QuickSeeFragment;
import unnamed.RecommendFragment;
import unnamed.RedeemFragment;
import unnamed.SearchFragment;
import unnamed.SearchHistoryFragment;
import unnamed.SuggestFragment;
import unnamed.SuggestionsFragment;
import unnamed.SystemNoticeFragment;
import unnamed.ToastUtils;
import unnamed.UpConfigFragment;
import unnamed.VideoListFragment;
import unnamed.VideoType;
import unnamed.TvCatalogDetailFragment;
import unnamed.VipBuyFragment;
import unnamed.LiveDetailFragment;
import unnamed.SportListFragment;
import unnamed.AccountFragment;
import unnamed.CoinListFragment;

/**
 * Common fragment activity
 * Hosts a single page, chosen by the int "type" intent extra.
 * Unknown types show a network error and close the activity.
 */
public final class CommonFragmentActivity extends BaseActivity {

	/**
	 * The single instance through which callers reach the launcher methods; Companion's private
	 * constructor leaves this as the only one.
	 */
	public static final CommonFragmentActivity.Companion companion = new CommonFragmentActivity.Companion();

	/**
	 * Set once in onCreate from the "type" extra, or 1 when the extra is missing, and read again
	 * in onBackPressed; a recreated activity reads the same intent, so the value comes back
	 * unchanged.
	 */
	public int pageType;

	@Override
	public final View createContentView() {
		// The binding object is not kept; only its root FrameLayout is returned as the activity's
		// content.
		final ActivityCommonFragmentBinding binding = ActivityCommonFragmentBinding.inflate(getLayoutInflater());
		final FrameLayout root = binding.getRoot();
		return root;
	}

	@Override
	public final void onBackPressed() {
		// Page type 9 closes every activity and exits the app on back
		if (pageType == 9) {
			try {
				// Each activity tracked by AppConfig is finished first; System.exit then ends the
				// process, so super.onBackPressed below is never reached for type 9.
				for (final Activity it : AppConfig.INSTANCE.getAllActivity()) {
					it.finish();
				}
				System.exit(0);
			} catch (final Exception e) {
				// A failure while finishing the activities still ends the process, so type 9 never
				// falls through to the normal back handling.
				System.exit(0);
			}
		}

		// Every type except 9 goes to the inherited back handling.
		super.onBackPressed();
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives 1, so a bare intent opens the profile page. Example:
		// openDownloadManager puts 6, so the title becomes download_manager and
		// DownloadManagerFragment is added below.
		pageType = getIntent().getIntExtra("type", 1);
		// set the page title
		switch (pageType) {
			// Types 9, 14 to 18 and 26 to 29 have no case here and keep the activity's existing
			// title; arrays a4 and k must hold entries at the indexes read, 1 to 4 in a4 and 3 in
			// k.
			case 1: {
				setTitle(this.getString(R.string.profile));
				break;
			}
			case 2: {
				setTitle(getResources().getStringArray(R.array.a4)[3]);
				break;
			}
			case 3: {
				setTitle(getResources().getStringArray(R.array.a4)[2]);
				break;
			}
			case 4: {
				setTitle(getResources().getStringArray(R.array.a4)[4]);
				break;
			}
			case 5: {
				setTitle(this.getString(R.string.suggest_title));
				break;
			}
			case 6: {
				setTitle(this.getString(R.string.download_manager));
				break;
			}
			case 7: {
				setTitle(this.getString(R.string.search));
				break;
			}
			case 8: {
				setTitle(this.getString(R.string.search_sites));
				break;
			}
			case 10: {
				setTitle(this.getString(R.string.my_redeem));
				break;
			}
			case 11: {
				setTitle(getResources().getStringArray(R.array.a4)[1]);
				break;
			}
			case 12: {
				setTitle(this.getString(R.string.sys_notice));
				break;
			}
			case 13: {
				setTitle(getResources().getStringArray(R.array.k)[3]);
				break;
			}
			case 23: {
				setTitle(this.getString(R.string.quick_see));
				break;
			}

			case 19: {
				setTitle(this.getString(R.string.message));
				break;
			}

			case 20: {
				setTitle(this.getString(R.string.fav));
				break;
			}

			case 21: {
				setTitle(this.getString(R.string.history));
				break;
			}

			case 22: {
				setTitle(this.getString(R.string.earn_coins));
				break;
			}

			case 24: {
				setTitle(this.getString(R.string.search));
				break;
			}

			case 25: {
				setTitle(this.getString(R.string.vip));
				break;
			}
		}

		// A recreated activity keeps the page that it restored.
		if (savedInstanceState != null && pageType != 24) return;
		// create current page
		switch (pageType) {
			// Reached only on first creation, or for type 24 on any creation. On recreation the
			// fragment manager has already restored the earlier fragment, and adding another would
			// put a second copy in the container. Each case adds one untagged fragment with no
			// back-stack entry and makes it the primary navigation fragment before committing.
			case 1: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final ProfileFragment f = new ProfileFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 2: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final AccountFragment f = new AccountFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 3: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final MyMovieFragment f = new MyMovieFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 4: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final FeedbackFragment f = new FeedbackFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 5: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final SuggestFragment f = new SuggestFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 6: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final DownloadManagerFragment f = new DownloadManagerFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 7: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final SearchHistoryFragment f = new SearchHistoryFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 8: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final AllMovieSiteFragment f = new AllMovieSiteFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			// Type 9 is the page whose back press exits the whole app; see onBackPressed.
			case 9: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final UpConfigFragment f = new UpConfigFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 10: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final RedeemFragment f = new RedeemFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 11: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final CoinListFragment f = new CoinListFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 12: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final SystemNoticeFragment f = new SystemNoticeFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 13: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final RecommendFragment f = new RecommendFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 14: {
				// Any exception in this block, such as malformed JSON in the "douban_movie" extra,
				// shows the network error toast and finishes the activity instead of leaving an
				// empty page.
				try {
					// Get the douban movie
					final String doubanMovieJson = getIntent().getStringExtra("douban_movie");
					// Gson returns null for a null string, so a missing extra reaches newInstance
					// as a null movie rather than throwing here; openDoubanMovie always sets the
					// extra.
					final DoubanMovie mDoubanMovie = new Gson().fromJson(doubanMovieJson, DoubanMovie.class);
					final FragmentManager fm = getSupportFragmentManager();
					final FragmentTransaction ft = fm.beginTransaction();
					// Create douban fragment
					final DoubanDetailFragment f = DoubanDetailFragment.companion.newInstance(this, mDoubanMovie);
					ft.add(com.just.agentweb.R.id.container, f, null);
					ft.setPrimaryNavigationFragment(f);
					ft.commit();
					return;
				} catch (final Exception ex) {
					ToastUtils.showToast(R.string.net_error);
					finish();
					return;
				}
			}

			case 15: {

				try {
					final String searchKey = getIntent().getStringExtra("groupName");
					final FragmentManager fm = getSupportFragmentManager();
					final FragmentTransaction ft = fm.beginTransaction();
					final GroupFragment f = new GroupFragment();
					// A blank or missing group name leaves the fragment with no arguments at all,
					// which matches openGroup leaving the extra out in that case.
					if (!(searchKey == null || StringsKt.isBlank(searchKey))) {
						final Bundle arguments = new Bundle();
						arguments.putSerializable("groupName", searchKey);
						f.setArguments(arguments);
					}
					ft.add(com.just.agentweb.R.id.container, f, null);
					ft.setPrimaryNavigationFragment(f);
					ft.commit();
					return;
				} catch (final Exception ex) {
					ToastUtils.showToast(R.string.net_error);
					finish();
					return;
				}
			}

			case 16: {

				try {
					final FragmentManager fm = getSupportFragmentManager();
					final FragmentTransaction ft = fm.beginTransaction();
					// No input is read for types 16 and 17; the try still turns a failure while
					// building or committing into the error toast and finish.
					final CollectionFragment f = new CollectionFragment();
					ft.add(com.just.agentweb.R.id.container, f, null);
					ft.setPrimaryNavigationFragment(f);
					ft.commit();
					return;
				} catch (final Exception ex) {
					ToastUtils.showToast(R.string.net_error);
					finish();
					return;
				}
			}

			case 17: {

				try {
					final FragmentManager fm = getSupportFragmentManager();
					final FragmentTransaction ft = fm.beginTransaction();
					final SuggestionsFragment f = new SuggestionsFragment();
					ft.add(com.just.agentweb.R.id.container, f, null);
					ft.setPrimaryNavigationFragment(f);
					ft.commit();
					return;
				} catch (final Exception ex) {
					ToastUtils.showToast(R.string.net_error);
					finish();
					return;
				}
			}

			case 18: {

				try {
					final String videoJson = getIntent().getStringExtra("video");
					// 0 is the default when the extra is missing; openVideoPlayer always sets it.
					final int searchType = getIntent().getIntExtra("searchType", 0);
					final FragmentManager fm = getSupportFragmentManager();
					final FragmentTransaction ft = fm.beginTransaction();
					// the fragment receives the search type as its "type" argument
					final Fragment f;
					// The two branches differ only in the "type" argument: 0 when searchType is 0,
					// and 1 for any other value. Example: openVideoPlayer(context, video, 2) gives
					// searchType 2 and so type 1.
					if (searchType == 0) {
						// A missing "video" extra throws here, and the catch below turns that into
						// the error toast and finish.
						Intrinsics.checkNotNull(videoJson);
						final Bundle args = new Bundle();
						args.putInt("type", 0);
						args.putString("video", videoJson);
						f = new VideoListFragment();
						f.setArguments(args);
					} else {
						Intrinsics.checkNotNull(videoJson);
						final Bundle args = new Bundle();
						args.putInt("type", 1);
						args.putString("video", videoJson);
						f = new VideoListFragment();
						f.setArguments(args);
					}
					ft.add(com.just.agentweb.R.id.container, f, null);
					ft.setPrimaryNavigationFragment(f);
					ft.commit();
					return;
				} catch (final Exception ex) {
					ToastUtils.showToast(R.string.net_error);
					finish();
					return;
				}
			}

			case 19: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final MessageFragment f = new MessageFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 20: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final FavoriteFragment f = new FavoriteFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 21: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final HistoryFragment f = new HistoryFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 22: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				EarnCoinsFragment f;
				// The "sign" extra defaults to false when absent; if building the fragment with it
				// throws, a second attempt is made with false.
				try {
					f = EarnCoinsFragment.companion.newInstance(
							getIntent().getBooleanExtra(
									"sign",
									false
							)
					);
				} catch (final Exception ex) {
					f = EarnCoinsFragment.companion.newInstance(
							false
					);
				}
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 23: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				// The video JSON is passed through unchanged and is null when the extra is
				// missing; the short-video branch of openMovieDetail supplies it.
				final QuickSeeFragment f = QuickSeeFragment.companion.newInstance(getIntent().getStringExtra("video"));
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 24: {

				// prepareSearch runs on every creation of the search page, including recreation,
				// before the saved-state check; only adding the fragment is skipped when state was
				// restored.
				prepareSearch();
				if (savedInstanceState != null) return;

				final String searchKey = getIntent().getStringExtra("search");
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final Bundle args = new Bundle();
				// Without a "search" extra the bundle stays empty but is still set, so the
				// fragment's arguments are never null.
				if (searchKey != null) {
					args.putString("mSearchKey", searchKey);
				}
				final SearchFragment f = new SearchFragment();
				f.setArguments(args);
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 25: {
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final VipBuyFragment f = new VipBuyFragment();
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			case 26:
			case 27:
			case 28:
			case 29: {
				// The video page, a movie's catalogue page, a live page and a sport's events page.
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentTransaction ft = fm.beginTransaction();
				final String json = getIntent().getStringExtra("video");
				// The nested choice maps 26 to MovieDetailFragment, 27 to TvCatalogDetailFragment,
				// 28 to LiveDetailFragment and 29 to SportListFragment. Type 27 ignores the
				// "video" JSON and reads the "title" and "exclude" extras instead.
				final Fragment f = pageType == 26 ? MovieDetailFragment.newInstance(json)
						: pageType == 27 ? TvCatalogDetailFragment.newInstance(getIntent().getStringExtra("title"), getIntent().getStringExtra("exclude"))
						: pageType == 28 ? LiveDetailFragment.newInstance(json) : SportListFragment.newInstance(json);
				ft.add(com.just.agentweb.R.id.container, f, null);
				ft.setPrimaryNavigationFragment(f);
				ft.commit();
				return;
			}

			default: {
				// Reached for any number without a case, for example 0 or 30.
				ToastUtils.showToastMessage(this.getString(R.string.net_error));
				finish();
				return;
			}
		}
	}


	/**
	 * Opens the VIP plan page (type 25).
	 */
	public static void startVipPlan(Context context) {
		// Only the type is put, so case 25 adds VipBuyFragment with no arguments.
		context.startActivity(new Intent(context, CommonFragmentActivity.class).putExtra("type", 25));
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Each launcher below builds an explicit intent for this activity and starts it from the
		 * given context; the int it puts under "type" must match a case in onCreate.
		 */
		public final void openDownloadManager(Context context) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			intent.putExtra("type", 6);
			context.startActivity(intent);
		}

		public final void openRecommendations(Context context) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			// Type 11 adds CoinListFragment, titled from entry 1 of array a4.
			intent.putExtra("type", 11);
			context.startActivity(intent);
		}

		public final void openDoubanMovie(Context context, DoubanMovie doubanMovie) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			intent.putExtra("type", 14);
			// Serialised with Gson so case 14 can rebuild the DoubanMovie with fromJson into the
			// same class.
			final String json = new Gson().toJson(doubanMovie);
			intent.putExtra("douban_movie", json);
			context.startActivity(intent);
		}

		public final void openGroup(Context context, String groupName) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			intent.putExtra("type", 15);
			// Null or blank names are left out, so case 15 builds the group page with no
			// arguments.
			if (!(groupName == null || StringsKt.isBlank(groupName))) {
				intent.putExtra("groupName", groupName);
			}
			context.startActivity(intent);
		}

		public final void openEarnCoins(Context context, boolean sign) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			intent.putExtra("type", 22);
			// Read back by case 22 as the flag passed to EarnCoinsFragment.newInstance.
			intent.putExtra("sign", sign);
			context.startActivity(intent);
		}

		public final void openCollection(Context context) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			// Type 17 is handled in onCreate by adding SuggestionsFragment inside a try that
			// finishes the activity on failure.
			intent.putExtra("type", 17);
			context.startActivity(intent);
		}

		public final void openSuggestions(Context context) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			// Type 3 adds MyMovieFragment, titled from entry 2 of array a4.
			intent.putExtra("type", 3);
			context.startActivity(intent);
		}

		public final void openUserCenter(Context context) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			// Type 2 adds AccountFragment, titled from entry 3 of array a4.
			intent.putExtra("type", 2);
			context.startActivity(intent);
		}

		/**
		 * Opens page type 26, the video page, which plays the video.
		 */
		public final void openMovieDetail(Context context, Video video) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			// A short video (a source of group 3) opens quick see on it, a live TV channel its live page,
			// and a live sport its events.
			boolean shortVideo = ((AppBase) AppGlobals.context).getDescriptors().stream().anyMatch(d -> d.getId() == video.getSource() && d.getGroup() == 3);
			// The short-video check wins over the stream type, so a LIVE_TV video from a group-3
			// source still gets 23. Otherwise LIVE_TV gives 28, LIVE_SPORT gives 29 and every
			// other stream type gives 26.
			intent.putExtra("type", shortVideo ? 23 : video.getStreamType() == VideoType.LIVE_TV ? 28 : video.getStreamType() == VideoType.LIVE_SPORT ? 29 : 26);
			// All four page types chosen above read this same "video" JSON extra.
			intent.putExtra("video", new Gson().toJson(video));
			context.startActivity(intent);
		}

		/**
		 * Opens page type 28, the live page, which plays the live channel or the sport's event.
		 */
		public final void openLive(Context context, Video video) {
			// Unlike openMovieDetail, this always uses type 28, whatever the video's stream type
			// or source.
			context.startActivity(new Intent(context, CommonFragmentActivity.class).putExtra("type", 28).putExtra("video", new Gson().toJson(video)));
		}

		/**
		 * Opens page type 27, the movie's catalogue page: the videos of its title on the movie sources.
		 */
		public final void openCatalog(Context context, String title) {
			// Case 27 also reads an "exclude" extra, which this launcher does not set, so the
			// catalogue page receives null for it.
			context.startActivity(new Intent(context, CommonFragmentActivity.class).putExtra("type", 27).putExtra("title", title));
		}

		public final void openVideoPlayer(Context context, Video video, int type) {
			final Intent intent = new Intent(context, CommonFragmentActivity.class);
			intent.putExtra("type", 18);
			final String json = new Gson().toJson(video);
			intent.putExtra("video", json);
			// The int parameter becomes the "searchType" extra, which case 18 reduces to a
			// fragment argument of 0 or 1.
			intent.putExtra("searchType", type);
			context.startActivity(intent);
		}
	}

}
