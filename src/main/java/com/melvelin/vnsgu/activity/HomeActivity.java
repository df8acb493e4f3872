/*
 * Hosts the app's main screen, made of a content frame that starts with the dashboard and a
 * navigation list built from a SectionList. Tapping a list entry closes the drawer and calls
 * openFragment, which clears the back stack and adds the chosen screen over the dashboard. The
 * notification icon stacks a notification list on top of whatever is shown instead. On tablets the
 * layout is landscape with no DrawerLayout, so mDrawerLayout stays null, and toggle and
 * onBackPressed check ApplicationConfiguration.isTablet before touching it. Back presses pop the
 * stack down to the dashboard, and pressing Back on the dashboard finishes the activity.
 */
package com.melvelin.vnsgu.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.adapter.DrawerListMenuAdapter;
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.fragments.AboutFragment;
import com.melvelin.vnsgu.fragments.BrowserFragment;
import com.melvelin.vnsgu.fragments.CollegeFragment;
import com.melvelin.vnsgu.fragments.ContactFragment;
import com.melvelin.vnsgu.fragments.CourseFragment;
import com.melvelin.vnsgu.fragments.DashboardFragment;
import com.melvelin.vnsgu.fragments.DepartmentFragment;
import com.melvelin.vnsgu.fragments.NotificationListingFragment;
import com.melvelin.vnsgu.fragments.RulesFragment;
import com.melvelin.vnsgu.model.SectionItem;
import com.melvelin.vnsgu.model.SectionList;

public class HomeActivity extends FragmentActivity 
{
	private Context mContext;
	private FragmentManager fragmentManager;
	/**
	 * Only assigned on phones; it stays null on tablets, so each use is guarded by isTablet.
	 */
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private DrawerListMenuAdapter mDrawerAdapter;
	/**
	 * The same instance feeds the drawer adapter and the item click handler, so a clicked position
	 * indexes the very entry that row displays.
	 */
	SectionList sectionList;
	private ProgressDialog pd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Tablets are forced to landscape and use a layout from which no drawer_layout is looked
		// up.
		if(ApplicationConfiguration.isTablet)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.activity_home_land);
		}
		else
		{
			setContentView(R.layout.activity_home_port);
		}
		
		mContext = this;
		pd=new ProgressDialog(mContext);
		pd.setCanceledOnTouchOutside(false);
		fragmentManager = getSupportFragmentManager();
		
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		
		// INVISIBLE hides the drawer button on tablets but keeps its space in the layout, unlike
		// GONE.
		if(ApplicationConfiguration.isTablet)
			findViewById(R.id.imgHomeSlideNavigationDrawer).setVisibility(View.INVISIBLE);
		
		sectionList=new SectionList();
		sectionList.fillList(false);
		
		if(!ApplicationConfiguration.isTablet)
		{
			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			// set a custom shadow that overlays the main content when the drawer opens
			mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
		}
		
		findViewById(R.id.imgHomeSlideNavigationDrawer).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggle();
			}
		});
	
		// set up the drawer's list view with items and click listener
		mDrawerAdapter = new DrawerListMenuAdapter(mContext, sectionList);
		mDrawerList.setAdapter(mDrawerAdapter);
		
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The drawer is closed before the content changes. The position maps straight into
				// sectionList because the adapter shows that list in order.
				toggle();
				openFragment(sectionList.getList().get(position));
			}
		});
		
		findViewById(R.id.imgHomeSlideNotification).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If the notification list already occupies the frame, the tap does nothing, so
				// repeated taps don't stack copies of it.
				if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NotificationListingFragment)
				{
					
				}
				else
				{
				Fragment frag = new NotificationListingFragment();
				FragmentTransaction trans = getSupportFragmentManager()
						.beginTransaction();
				trans.setCustomAnimations(R.animator.enter_from_right,
						R.animator.exit_to_left, 0,
						R.animator.exit_to_right);
				// The list is added over the current content without clearing the back stack, so
				// Back returns to whatever was shown before.
				trans.add(R.id.content_frame, frag).addToBackStack(CourseFragment.class.getCanonicalName());
				trans.commit();
				}
			}
		});
		
		// The dashboard becomes the base content and is placed without a back stack entry.
		loadDashBoardFragment();
	}
	
	
	/**
	 * Puts the screen for a drawer entry into the content frame, chosen by a substring match on
	 * the entry's tag in a fixed order: department, courses, contact, colleges, rules, about. A
	 * tag such as "about-courses" matches "courses" first and opens CourseFragment. Any tag
	 * containing none of these words opens BrowserFragment with the item's section URL and title.
	 */
	public void openFragment(SectionItem item)
	{
		Bundle b = new Bundle();
		// Popping with a null name and INCLUSIVE removes every back stack entry. Each drawer
		// choice therefore sits exactly one entry above the dashboard, and one Back press returns
		// to it.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if(item.getTag().contains("department")){

          Fragment frag=new DepartmentFragment();
          FragmentTransaction trans = getSupportFragmentManager()
      			.beginTransaction();
      		trans.setCustomAnimations(R.animator.enter_from_right,
      				R.animator.exit_to_left, 0,
      				R.animator.exit_to_right);
      		// Using add rather than replace leaves the dashboard in the frame underneath; popping
      		// this entry removes the fragment and shows the dashboard again.
      		trans.add(R.id.content_frame, frag).addToBackStack(DepartmentFragment.class.getCanonicalName());
      		trans.commit();
        }else if(item.getTag().contains("courses")){

       	 Fragment frag=new CourseFragment();
       	 FragmentTransaction trans = getSupportFragmentManager()
       	 			.beginTransaction();
        		trans.setCustomAnimations(R.animator.enter_from_right,
        				R.animator.exit_to_left, 0,
        				R.animator.exit_to_right);
        		trans.add(R.id.content_frame, frag).addToBackStack(CourseFragment.class.getCanonicalName());
        		trans.commit();
         }else if(item.getTag().contains("contact")){

          Fragment frag=new ContactFragment();
          FragmentTransaction trans = getSupportFragmentManager()
          			.beginTransaction();
          		trans.setCustomAnimations(R.animator.enter_from_right,
          				R.animator.exit_to_left, 0,
          				R.animator.exit_to_right);
          		trans.add(R.id.content_frame, frag).addToBackStack(CourseFragment.class.getCanonicalName());
          		trans.commit();
         }else if(item.getTag().contains("colleges")){

        	 Fragment frag=new CollegeFragment();
        	 FragmentTransaction trans = getSupportFragmentManager()
        	        	 			.beginTransaction();
        	        		trans.setCustomAnimations(R.animator.enter_from_right,
        	        				R.animator.exit_to_left, 0,
        	        				R.animator.exit_to_right);
        	        		trans.add(R.id.content_frame, frag).addToBackStack(CourseFragment.class.getCanonicalName());
        	        		trans.commit();
          }else if(item.getTag().contains("rules")){

         	 Fragment frag=new RulesFragment();
         	 FragmentTransaction trans = getSupportFragmentManager()
         	        	 			.beginTransaction();
         	        		trans.setCustomAnimations(R.animator.enter_from_right,
         	        				R.animator.exit_to_left, 0,
         	        				R.animator.exit_to_right);
         	        		trans.add(R.id.content_frame, frag).addToBackStack(CourseFragment.class.getCanonicalName());
         	        		trans.commit();
           }else if(item.getTag().contains("about"))
           {
        		Fragment frag = new AboutFragment();
        		FragmentTransaction trans = getSupportFragmentManager()
        				.beginTransaction();
        		trans.setCustomAnimations(R.animator.enter_from_right,
        				R.animator.exit_to_left, 0,
        				R.animator.exit_to_right);
        		trans.add(R.id.content_frame, frag).addToBackStack(AboutFragment.class.getCanonicalName());
        		trans.commit();
           }else
           {
           Fragment frag = new BrowserFragment();
            // The bundle is only filled on this branch; the page to show is passed under the "url"
            // and "title" keys.
            b.putString("url", item.getSectionUrl());
            b.putString("title", item.getTitle());
            frag.setArguments(b);
    		FragmentTransaction trans = getSupportFragmentManager()
    				.beginTransaction();
    		trans.setCustomAnimations(R.animator.enter_from_right,
    				R.animator.exit_to_left, 0,
    				R.animator.exit_to_right);
    		trans.add(R.id.content_frame, frag).addToBackStack(BrowserFragment.class.getCanonicalName());
    		trans.commit();
           }
	}
	
	/**
	 * Hides the soft keyboard first, then opens or closes the drawer on phones; on tablets it does
	 * nothing more, since there is no drawer.
	 */
	void toggle() 
	{
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		
		if(!ApplicationConfiguration.isTablet)
		{
			if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
				mDrawerLayout.closeDrawer(Gravity.LEFT);
			else
				mDrawerLayout.openDrawer(Gravity.LEFT);
		}
    }
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Clearing the menu before the superclass call leaves the activity with no options menu
		// items.
		menu.clear();
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public void onBackPressed() 
	{
		// While the phone drawer is open, Back only closes it and leaves the content alone.
		if(!ApplicationConfiguration.isTablet)
		{
			if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
				toggle();
			else 
			{
				// finish() does not return early, so the back stack checks below still run in the
				// same call.
				if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment) 
					finish();
				
				// An empty back stack means the frame holds base content, so the dashboard is put
				// back. Otherwise the superclass pops the top entry and reveals the fragment
				// beneath it.
				if (fragmentManager.getBackStackEntryCount() == 0)
					loadDashBoardFragment();
				else 
					super.onBackPressed();
			}
		}
		else
		{
			// Runs the same sequence as the phone branch, without the drawer check, since tablets
			// have no drawer.
			if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment) 
				finish();
			
			if (fragmentManager.getBackStackEntryCount() == 0)
				loadDashBoardFragment();
			else 
				super.onBackPressed();
		}
	}
	
	/**
	 * Uses replace without addToBackStack, so the dashboard removes whatever is in the frame and
	 * never becomes a back stack entry of its own.
	 */
	void loadDashBoardFragment()
	{
		Fragment frag = new DashboardFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,frag).commit();
	}
}
