/*
 * Turns gestures detected on a HorizontalListView into list actions. Down and fling events are
 * forwarded to the view, scrolls add to its scrollOffset, and taps or long presses are hit-tested
 * against the visible children to fire item callbacks. Adapter positions are computed as
 * leftViewIndex + 1 + child index, which treats leftViewIndex as the position just before the
 * first visible child.
 */
package com.britedor.weather.activity.citymanger;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontalListView listView;

	HorizontalGestureListener( HorizontalListView view) {
		listView = view;
	}

	/**
	 * Hit test in screen coordinates: builds the child's rectangle from getLocationOnScreen plus
	 * its width and height, then checks the event's raw x and y; a null child never hits.
	 */
	private static boolean isEventOnView( MotionEvent pEvent,  View pChild) {
		boolean hit = false;

		if (pChild != null) {
			Rect frame = new Rect();
			int[] location = new int[2];
			pChild.getLocationOnScreen(location);
			int left = location[0];
			int right = left + pChild.getWidth();
			int top = location[1];
			int bottom = top + pChild.getHeight();
			frame.set(left, top, right, bottom);

			// Rect.contains includes the left and top edges but excludes the right and bottom
			// ones, so a point on a shared border belongs to the next child.
			hit = frame.contains((int) pEvent.getRawX(), (int) pEvent.getRawY());
		}

		return hit;
	}

	@Override
	public final boolean onDown( MotionEvent e) {
		return listView.onDownEvent();
	}

	@Override
	public final boolean onFling( MotionEvent e1,  MotionEvent e2, float velocityX, float velocityY) {
		return listView.onFlingEvent(velocityX);
	}

	@Override
	public final void onLongPress( MotionEvent e) {
		final int childCount = listView.getChildCount();

		// Only the first child containing the press gets the long-click callback, since the loop
		// stops there. For example, a press on the third visible child (i = 2) with leftViewIndex
		// 4 reports position 4 + 1 + 2 = 7.
		for (int i = 0; i < childCount; ++i) {
			 View child = listView.getChildAt(i);

			if (isEventOnView(e, child)) {
				if (listView.onItemLongClickListener != null) {
					listView.onItemLongClickListener.onItemLongClick(	listView, 
										child, 
										listView.leftViewIndex + 1 + i, 
										listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
				}

				break;
			}
		}
	}

	@Override
	public final boolean onScroll( MotionEvent e1,  MotionEvent e2, float distanceX, float distanceY) {
		synchronized (listView) {
			// distanceX is the movement since the previous scroll callback, positive when the
			// finger moves left; it is added while holding the list view lock shared with the data
			// observer.
			listView.scrollOffset += (int) distanceX;
		}

		listView.requestLayout();
		return true;
	}

	@Override
	public final boolean onSingleTapConfirmed( MotionEvent e) {
		// A confirmed single tap fires both the click and the selection callbacks, each only if
		// set, for the first child hit, and the event is consumed even when nothing is hit.
		for (int i = 0; i < listView.getChildCount(); ++i) {
			 View child = listView.getChildAt(i);
			if (isEventOnView(e, child)) {
				if (listView.onItemClickListener != null) {
					listView.onItemClickListener.onItemClick(	listView, 
										child, 
										listView.leftViewIndex + 1 + i, 
										listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
				}

				if (listView.onItemSelectedListener != null) {
					listView.onItemSelectedListener.onItemSelected(	listView, 
											child, 
											listView.leftViewIndex + 1 + i, 
											listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
				}
				break;
			}
		}

		return true;
	}
}
