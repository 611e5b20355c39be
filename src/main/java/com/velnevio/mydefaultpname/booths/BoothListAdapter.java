/*
 * Renders each booth in the supplied BoothData list as a row: its logos, its bookmark and visited
 * icons, and a title. getView inflates layoutId only when no recycled row is given, and caches the
 * child views in a ViewHolder tag. It then picks a logo mode from the layout id and the session's
 * browse-by-images config value. Clicking the bookmark or visited icon flips that flag on the
 * booth, saves it through the shared BoothDatabase, runs a sync task and asks Navigator to refresh
 * the session's event.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevio.ieee2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.event.ExpoSession;
import com.velnevio.mydefaultpname.images.ImageDisplayOptions;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.listener.ImageCallback;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncQueue;
import com.velnevio.mydefaultpname.sync.SyncSession;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.constants.BookmarkIcons;

import java.util.List;

/**
 * A basic Booth ArrayAdapter.
 */
public class BoothListAdapter extends ArrayAdapter  {
	
	/**
	 * Static, so all instances of this adapter and its subclasses share it; it asks the loader to
	 * cache images both in memory and on disk.
	 */
	protected static ImageDisplayOptions displayOptions = 
			new ImageDisplayOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.applyDefaults()
				.build();

	/**
	 * Held by reference as passed, and read directly by getView, getCount and getItem;
	 * ArrayAdapter's own storage stays empty.
	 */
	protected List<BoothData> booths = null;
	/**
	 * A value of 1 puts the booth number before the company name in the title; any other value
	 * puts it after.
	 */
	protected int nameOrder = 1;
	protected BoothDatabase boothDatabase = null;
	
	/**
	 * When false, the bookmark and visited icons are hidden as rows are inflated, and titles never
	 * include the booth number.
	 */
	protected boolean showActions = true;
	protected boolean showBoothNumber = false;
	protected boolean hideIcons = false;
	/**
	 * No code in this class sets this, so only a subclass can hide the visited icon.
	 */
	protected boolean showVisitedButton = true;
	
	/**
	 * Read once at construction and passed to the bookmark sync; the visited sync uses
	 * session.getAccount() instead.
	 */
	protected AccountDetails account = null;
	protected ExpoSession session = null;
	protected ImageLoader imageLoader = null;
	protected int layoutId;
	
	public BoothListAdapter(final Context context, final int layoutId,
			final List<BoothData> objects,
			final BoothDatabase boothDatabase,
			final int nameOrder,
			final boolean showActions,
			final ImageLoader imageLoader,
			final boolean showBoothNumber,
			final boolean hideIcons,
			final ExpoSession session) {
		// No objects are passed to ArrayAdapter here, which is why getCount and getItem are
		// overridden to use the booths field.
		super(context, layoutId);
		this.layoutId = layoutId;
		this.booths = objects;
		this.nameOrder = nameOrder;
		this.imageLoader = imageLoader;
		this.boothDatabase = boothDatabase;
		this.showActions = showActions;
		this.showBoothNumber = showBoothNumber;
		this.hideIcons = hideIcons;
		account = EventScribeApplication.getAccountDetails();
		this.session = session;
	}
	
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		
		View row = convertView;
		ImageView icon;
		TextView title;
		ImageView bookmarkIcon;
		ImageView visitedIcon;
		ImageView exLogo1Icon;
		ImageView exLogo2Icon;
		RelativeLayout badgeHolder;

		// A fresh row is inflated with attachToRoot false so that the ListView attaches it. The
		// hideIcons and showActions visibility changes are applied only here, because they are the
		// same for every row of this adapter.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(
					layoutId,
					parent,
					false);
			icon = row.findViewById(R.id.list_icon);
			if (hideIcons) {
				icon.setVisibility(View.GONE);
			}
			
			title = row.findViewById(R.id.list_content);
			bookmarkIcon = row.findViewById(R.id.bookmarked);
			visitedIcon = row.findViewById(R.id.visited);
			exLogo1Icon = row.findViewById(R.id.exLogo1);
			exLogo2Icon = row.findViewById(R.id.exLogo2);
			badgeHolder = row.findViewById(R.id.badgeHolder);
			
			if (!showActions) {
				bookmarkIcon.setVisibility(View.GONE);
				visitedIcon.setVisibility(View.GONE);
			}
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.title = title;
			viewHolder.icon = icon;
			viewHolder.bookmarkIcon = bookmarkIcon;
			viewHolder.visitedIcon = visitedIcon;
			viewHolder.exLogo1Icon = exLogo1Icon;
			viewHolder.exLogo2Icon = exLogo2Icon;
			viewHolder.badgeHolder = badgeHolder;

			// Recycled rows read this holder back and skip the findViewById lookups.
			row.setTag(viewHolder);
		} else {
			// Any convertView was inflated by this method, so its tag is always a ViewHolder.
			ViewHolder viewHolder = (ViewHolder) row.getTag();
			icon = viewHolder.icon;
			title = viewHolder.title;
			bookmarkIcon = viewHolder.bookmarkIcon;
			visitedIcon = viewHolder.visitedIcon;
			exLogo1Icon = viewHolder.exLogo1Icon;
			exLogo2Icon = viewHolder.exLogo2Icon;
			badgeHolder = viewHolder.badgeHolder;
		}
		
		BoothData booth = booths.get(position);

		
		// Logo modes are tried in order. The sponsor search layout comes first. Next is the
		// two-logo mode, used when the layout has a badgeHolder and the config value is "2". A
		// config value of "0" hides the icon. Anything else shows a single logo.
		if (layoutId == R.layout.sponsor_search_list) {
			if (booth.hasLogo() && !hideIcons) {
				imageLoader.display(icon, booth.getBitmapURL(), displayOptions, new ImageCallback());
			} else {
				icon.setImageBitmap(null);
				icon.setVisibility(View.INVISIBLE);
			}
		} else if (badgeHolder != null && "2".equals(session.getConfig().getExpoBrowseByImages())) {
			// Keeps the title to the left of the badge holder, so the text does not run under the
			// two logos.
			RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
			titleLayoutParams.addRule(RelativeLayout.LEFT_OF, badgeHolder.getId());

			icon.setVisibility(View.GONE);

			// Clears the recycled view's earlier image and cancels its load before starting one
			// for this booth; the same is done for the second logo.
			exLogo1Icon.setImageBitmap(null);
			exLogo1Icon.setImageDrawable(null);
			imageLoader.cancel(exLogo1Icon);

			exLogo2Icon.setImageBitmap(null);
			exLogo2Icon.setImageDrawable(null);
			imageLoader.cancel(exLogo2Icon);

			if (StringUtils.isNotEmpty(booth.getExLogo1())) {
				imageLoader.display(exLogo1Icon, booth.getExLogo1(), displayOptions, new ImageCallback());
			} else {
				exLogo1Icon.setVisibility(View.GONE);
			}

			if (StringUtils.isNotEmpty(booth.getExLogo2())) {
				imageLoader.display(exLogo2Icon, booth.getExLogo2(), displayOptions, new ImageCallback());
			} else {
				exLogo2Icon.setVisibility(View.GONE);
			}
		} else if ("0".equals(session.getConfig().getExpoBrowseByImages())) {
			icon.setVisibility(View.GONE);
		} else {
			// The same reset as for the two logos, so a recycled row does not keep an earlier
			// booth's logo.
			icon.setImageBitmap(null);
			icon.setImageDrawable(null);
			imageLoader.cancel(icon);
			if (booth.hasLogo() && !hideIcons) {
				// INVISIBLE keeps the icon's space in the layout while the logo loads; GONE below
				// removes that space for booths without a logo.
				icon.setVisibility(View.INVISIBLE);
				imageLoader.display(icon, booth.getBitmapURL(), displayOptions, new ImageCallback());
			} else {
				icon.setImageBitmap(null);
				icon.setVisibility(View.GONE);
			}
		}

		// The bookmark icon is drawn for every row, including those where showActions hid it.
		if (StringUtils.isTrue(booth.getBookmarked())) {
			imageLoader.display(bookmarkIcon, BookmarkIcons.BOOKMARKED, displayOptions);
		} else {
			imageLoader.display(bookmarkIcon, BookmarkIcons.NOT_BOOKMARKED, displayOptions);
		}
		
		if (showVisitedButton) {
			// The listener is set on each bind because a recycled row now shows a different booth,
			// and the listener captures that booth.
			visitedIcon.setOnClickListener(visitedClickListener(booth));
			if (StringUtils.isTrue(booth.getVisited())) {
				visitedIcon.setImageResource(R.drawable.visitedgreen);
			} else {
				visitedIcon.setImageResource(R.drawable.visitedgray);
			}
		} else {
			visitedIcon.setVisibility(View.GONE);
		}
		
		if (showActions) {
			bookmarkIcon.setOnClickListener(bookmarkClickListener(booth));
			// For example, number "101" and name "Hall" give "(101) Hall" when nameOrder is 1 and
			// "Hall (101)" otherwise. An empty number gives just "Hall".
			if (showBoothNumber && StringUtils.isNotEmpty(booth.getCompanyBoothNumber())) {
				if (nameOrder == 1) {
				title.setText("(" + booth.getCompanyBoothNumber() + ") " + booth.getCompanyName());					
				} else {
					title.setText(booth.getCompanyName() + " (" + booth.getCompanyBoothNumber() + ")");
				}
			} else {
				title.setText( booth.getCompanyName() );
			}
		} else {
			title.setText( booth.getCompanyName() );
		}
		
		// Text color is set on every bind because a recycled row keeps the previous booth's color.
		// A booth with a non-null order modifier other than "0" gets the fixed color; other booths
		// get the exhibitor_content resource color.
		if (layoutId != R.layout.sponsor_search_list) {
			if (booth.getBoothOrderModifier() != null && !"0".equals(booth.getBoothOrderModifier())) {
				title.setTextColor(Color.parseColor("#2A63B8"));
			} else {
				title.setTextColor(getContext().getResources().getColor(R.color.exhibitor_content));
			}
		}
		
		return row;
	}

	@Override
	public int getCount() {
			// Taken from the booths field, since ArrayAdapter's own list is empty.
			return booths.size();
	}
	
	/**
	 * Protected factories, so a subclass can supply its own click handling.
	 */
	protected View.OnClickListener visitedClickListener(BoothData item) {
		return new VisitedClickListener(item);
	}

	protected View.OnClickListener bookmarkClickListener(BoothData item) {
		return new BookmarkClickListener(item);
	}

	/**
	 * Caches the row's child views on the row tag. badgeHolder is null for layouts that lack it,
	 * which turns off the two-logo mode.
	 */
	private static final class ViewHolder {
		public TextView title;
		public ImageView icon;
		public ImageView bookmarkIcon;
		public ImageView visitedIcon;
		public ImageView exLogo1Icon;
		public ImageView exLogo2Icon;
		public RelativeLayout badgeHolder;
	}

	@Override
	public Object getItem(final int position) {
		return booths.get(position);
	}
	
	/**
	 * Captures the booth at bind time and flips its bookmark flag from the in-memory value. It
	 * updates the icon at once, then saves, syncs with the adapter's account and refreshes.
	 */
	private final class BookmarkClickListener implements View.OnClickListener {

		BoothData booth = null;

		public BookmarkClickListener(BoothData booth) {
			this.booth = booth;
		}
		
		@Override
		public final void onClick(final View view) {
			if (StringUtils.isTrue(booth.getBookmarked())) {
				imageLoader.display((ImageView) view, BookmarkIcons.NOT_BOOKMARKED);
				// Flags are stored as the strings "0" and "1"; StringUtils.isTrue reads them back.
				booth.setBookmarked("0");
			} else {
				imageLoader.display((ImageView) view, BookmarkIcons.BOOKMARKED);
				booth.setBookmarked("1");
			}
			boothDatabase.save(booth);
			SyncSession syncSession = new SyncSession(getContext(), session);
			SyncQueue syncQueue = new SyncQueue(getContext());
			new BookmarkSyncTask(syncSession, syncQueue, account).sync(booth);
			Navigator.refresh(getContext(), session.getEventId());
		}
		
	}

	private final class VisitedClickListener implements View.OnClickListener {

		BoothData booth = null;

		public VisitedClickListener(BoothData booth) {
			this.booth = booth;
		}
		
		@Override
		public final void onClick(final View view) {
			if (StringUtils.isTrue(booth.getVisited())) {
				imageLoader.display((ImageView) view, "drawable://" + R.drawable.visitedgray);
				booth.setVisited("0");
			} else {
				imageLoader.display((ImageView) view, "drawable://" + R.drawable.visitedgreen);
				booth.setVisited("1");
			}
			boothDatabase.save(booth);
			SyncSession syncSession = new SyncSession(getContext(), session);
			SyncQueue syncQueue = new SyncQueue(getContext());
			new VisitedSyncTask(syncSession, syncQueue, session.getAccount()).sync(booth);
			Navigator.refresh(getContext(), session.getEventId());
		}
		
	}

}
