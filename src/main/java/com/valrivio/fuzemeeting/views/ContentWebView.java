/*
 * Shows a meeting content page in a WebView and bridges it to native content objects.
 * setContentModality subscribes to the modality and loads its render URL. When the page reports
 * Ready through the injected JavaScript object, the view initializes the page script and shows the
 * active content item. The item's initialization string, presenter mode and vCards are pushed to
 * the page as Base64 arguments in javascript: URLs. Page events flow back to the current item, and
 * native events re-show content or forward markup state. Touches separately become delayed
 * single-tap or immediate double-tap delegate calls.
 */
package com.valrivio.fuzemeeting.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.ContentModality;
import com.valrivio.fuzemeeting.applayer.model.MeetingContentItem;
import com.valrivio.fuzemeeting.applayer.model.MeetingContentItemEvent;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.CContentModalityEvent;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingContentItemEvent;
import com.valrivio.fuzemeeting.jni.meetings.IContentModality;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingContentItem;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentWebView extends FuzeWebView {

	private static final String TAG = ContentWebView.class.getName();
	/**
	 * The delegate is called without a null check, so it must be set before the first touch ends.
	 */
	private Delegate mDelegate;	
    /**
     * Set by setContentModality, which must run before the page reports Ready or any event
     * arrives, because later calls read it directly.
     */
    private ContentModality mContentModality;
    /**
     * The content item being shown, owned by this view. jsShow creates it from a detached handle,
     * and it is unsubscribed and released when replaced or in finalize.
     */
    private MeetingContentItem mMeetingContentItem;
    protected float mDensity;
    
    EventSink mContentModalitySink = new EventSink()
    {    	
    	public void onEvent(long item, int type, long properties, int action, long error, Object tag)
    	{
    		onContentModalityEvent(item, type, properties, action, error);
    	}
    };
    
    EventSink mMeetingContentItemSink = new EventSink()
    {    	
    	public void onEvent(long item, int type, long properties, int action, long error, Object tag)
    	{
    		onMeetingContentItemEvent(item, type, properties, action, error);
    	}
    };
    
    @SuppressWarnings("deprecation")
	public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = FuzeSurfaceView.getDensity(context);
        String useragent = "Mozilla/5.0(Macintosh; Intel Mac OS X 10_7_4) AppleWebKit/534.57.2 (KHTML, like Gecko) Version/5.1.7 Safari/534.57.2";

        
        getSettings().setUserAgentString(useragent);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
        	getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        
    }
    
    public void onResume()
    {
        super.onResume();
    }
    
    /**
     * Each sink is unsubscribed before its object is released, so no further native events reach
     * this view through them.
     */
    public void finalize() throws Throwable
    {
        if( mMeetingContentItem != null )
        {
            mMeetingContentItem.unsubscribeForEvents(mMeetingContentItemSink);
            mMeetingContentItem.release();
        }
        
        if( mContentModality != null )
        {
            mContentModality.unsubscribeForEvents(mContentModalitySink);
            mContentModality.release();
        }
        
        super.finalize();
    }
    
    public void setDelegate(Delegate delegate)
    {
    	mDelegate = delegate;
    }
    
    /**
     * Subscribing before setup lets a later render URL change reach this view. With reload false,
     * setup installs the bridge and clients but does not load the render URL.
     */
    public void setContentModality(ContentModality contentModality, boolean reload)
    {
        mContentModality = contentModality;
        mContentModality.subscribeForEvents(mContentModalitySink);
        setupContentView(reload);
    }
    
    @SuppressLint("SetJavaScriptEnabled")
	private void setupContentView(boolean reload)
    {	
    	// Up to API 18 a bundled notice page is loaded instead, and no bridge or clients are
    	// installed.
    	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
    	{
    		loadUrl("file:///android_asset/notification.html");
    		return;
    	}
    	
        if( mContentModality.isValid() == false )
        {
            Log("setupContentView will abort since the content modality is NULL.");
            return;
        }
        
        final String renderUrl = mContentModality.getRenderUrl();
        
        // An empty URL only postpones setup: a later RenderUrl property change calls
        // setupContentView(true) again.
        if( renderUrl.length() == 0 )
        {
            FuzeLogger.info("Will not initialize content webview since the render url is still not available");
            return;
        }
        FuzeLogger.info("Start setup of Content WebvVew (" + this.toString() + ") with render URL = " + renderUrl);
        addJavascriptInterface(new JavaScriptObject(), "injectedObject");
        // Loading about:blank and then loading renderUrl when it finishes gives the content a
        // fresh page. jsShow later replaces this client, and after that about:blank no longer
        // triggers a reload.
        setWebViewClient(new WebViewClient()
        {
        	@Override public void onPageFinished(WebView view, String url)
        	{
        		super.onPageFinished(view, url);
        		FuzeLogger.info("webview = " + view.toString() + " url=" + url);
    			// When loaded with blank page load into Content page so we start from clean page
    			if( url.endsWith("about:blank") )
    				loadUrl(renderUrl);
        	}
        }
        );
        
        setWebChromeClient(new WebChromeClient()
        {
        	@Override
        	public boolean onConsoleMessage(ConsoleMessage consoleMessage)
        	{
        		// Each console message is written to the application log as its level, text,
        		// source and line. Returning false keeps the default console handling.
        		Application application = new Application();
        		application.logInfo(consoleMessage.messageLevel().name() +
    					" " + consoleMessage.message() +
    					" " + consoleMessage.sourceId() +
    					" " + consoleMessage.lineNumber());
        		return false;
        	}
        	
        });
        
        if(reload)
        {
			loadUrl("about:blank");
        	loadUrl(renderUrl);
        }
				        
    }
    
    /**
     * Returns null when the modality reports -1 or -2, which showCurrentActiveContent treats as
     * nothing to show.
     */
    private String getContentId()
    {
    	String contentId = mContentModality.getActiveContentId();
    	if( contentId.equalsIgnoreCase("-2") ||
    		contentId.equalsIgnoreCase("-1"))
    		contentId = null;
    	return contentId;
    }
    
    private void onContentModalityEvent(long item, int type, long properties, int action, long error)
    {
    	Utils.logEventMsg(TAG, "onContentModalityEvent", item, type, properties, action, error);
    	switch( CContentModalityEvent.Type.swigToEnum(type) )
    	{
    	case PropertiesChanged:
        	// ActiveContentId is checked first. When both flags are set in one event, only the
        	// active content is re-shown and the view is not set up again.
        	if( AppLayer.isFlagSet(properties, IContentModality.Properties.ActiveContentId.swigValue()))
        	{
        		this.showCurrentActiveContent();
        	}
        	else if( AppLayer.isFlagSet(properties, IContentModality.Properties.RenderUrl.swigValue()))
        	{
        		this.setupContentView(true);
        	}
        	
    		break;
    		
    	case VCardsCollectionChanged:
		{
			String vCards[] = mContentModality.getVCards();
			this.sendVCardsToJS(vCards);
		}
		break;
    		
    	default:
    		break;
    	}
    }

    private void onMeetingContentItemEvent(long item, int type, long properties, int action, long error)
    {
    	Utils.logEventMsg(TAG, "onMeetingContentItemEvent", item, type, properties, action, error);
    	switch( CMeetingContentItemEvent.Type.swigToEnum(type) )
    	{
    	case PropertiesChanged:
        	// Completes a show that jsShow skipped while the detached item was not yet
        	// initialized.
        	if( AppLayer.isFlagSet(properties, IMeetingContentItem.Properties.IsInitialized.swigValue()))
        	{
        		this.showCurrentActiveContent();
        	}
        	
    		break;
    		
    	case ActionCompletion:
    	{
    		// Built from this callback's item handle. For a completed add/edit or delete markup
    		// action, the matching markup state is forwarded to the page; other actions are
    		// ignored.
    		MeetingContentItemEvent meetingContentItemEvent = new MeetingContentItemEvent(item);
			if( IMeetingContentItem.Action.swigToEnum(action) == IMeetingContentItem.Action.AddEditMarkup )
			{
				String vCard = meetingContentItemEvent.getAddEditMarkupState();
				this.sendVCardsToJS(vCard);
			}
			else if( IMeetingContentItem.Action.swigToEnum(action) == IMeetingContentItem.Action.DeleteMarkup )
			{
				String vCard = meetingContentItemEvent.getDeleteMarkupState();
				this.sendVCardsToJS(vCard);
			}
    	}
    	break;
    	
		case VCardsCollectionChanged:
		{
			String vCards[] = mMeetingContentItem.getVCards();
			this.sendVCardsToJS(vCards);
		}
		break;
    		
    	default:
    		break;
    	}
    }

    
    private void showCurrentActiveContent()
    {
    	String contentId = this.getContentId();
    	if( contentId != null )
    	{
    		this.jsShow(contentId);
    	}
    }
    
    private void jsInit()
    {
		// Calls the page's Initialize with the platform name Android and options that ask for
		// info, warnings and errors to be redirected.
		String javascriptToExecute = "javascript:Initialize('Android', '{ \"redirectInfo\": \"true\", \"redirectWarnings\": \"true\", \"redirectErrors\": \"true\" }')";
		this.loadUrl(javascriptToExecute);

    }
    
    private void jsShow(String contentId)
    {
    	// Only the first item whose id matches contentId, ignoring case, is detached and adopted.
    	// If no item matches, the current item stays as it was.
    	MeetingContentItem[] items = mContentModality.getMeetingContentItems();
    	for( MeetingContentItem item : items )
    	{
    		String id = item.getId();
    		// Detach the item
    		if( id.equalsIgnoreCase(contentId) )
    		{
    			long itemHandle = item.detach();
    			if( mMeetingContentItem != null )
    			{
    				mMeetingContentItem.unsubscribeForEvents(mMeetingContentItemSink);
    				mMeetingContentItem.release();
    			}
    			mMeetingContentItem = new MeetingContentItem(itemHandle);
    			mMeetingContentItem.subscribeForEvents(mMeetingContentItemSink);
            	boolean isInitialized = mMeetingContentItem.getIsInitialized();
            	// An uninitialized item stays subscribed, so its IsInitialized property event can
            	// call showCurrentActiveContent later. The break skips the page call but still
            	// reaches the array release below.
            	if( !isInitialized )
            	{
            		FuzeLogger.info("Meeting Content Item " + contentId + " is not initialized yet. Will skip content view showContent call until this time.");
            		break;
            	}

            	updatePresenterMode();
            	
        		String str = mMeetingContentItem.getInitializationString();
        
        		String jsArg = jsArgFromStr(str);
        		String functionToExecute = "AndroidShowContentJS('"+jsArg+"','Full')";
        		
    			String javascriptToExecute = "javascript:" + functionToExecute;
    			loadUrl(javascriptToExecute);
    		    setWebViewClient(
    		    	new WebViewClient()
    		    	{
    		    		
    		    		public void onPageFinished(WebView view, String url)
    		    		{
    		    			super.onPageFinished(view, url);
    		    			
    		    			if( mMeetingContentItem.isValid() )
    		    			{
    		    			    String vCards[] = mMeetingContentItem.getVCards();
    		    			    sendVCardsToJS(vCards);
    		    			}
    		    			
    		    		}

    		    	}
    		    );
    		    
    		    updatePresenterMode();
    		    
    		    break;
    		}    		
    	}
        
        // Runs on every path out of the loop, including the early break.
        AppLayer.releaesArray(items);
    }
    
    public void updatePresenterMode()
    {
        // Presentation mode is enabled exactly when the modality allows the Annotate action. The
        // page receives it as a vCard such as { "PresentationMode": { "enabled": true } }.
        String bPresenter = "false";
        // The reason is passed by value, so any reason reported back is not seen here.
        long reason = 0;
        if( mContentModality.isActionAvailable(IContentModality.Action.Annotate, reason) )
        {
            bPresenter = "true";
        }
        
        String vCard = "{ \"PresentationMode\": { \"enabled\": "+bPresenter+" } }";
        sendVCardsToJS(vCard);
        
    }
    
    private void sendVCardsToJS(String vCards[])
    {
    	
    	for( String vCard : vCards )
    	{
    		sendVCardsToJS(vCard);
    	}
    	
    }
    
    private void sendVCardsToJS(String vCard)
    {
		String functionToExecute = "AndroidPostEventJS('"+jsArgFromStr(vCard)+"')";
		
		String javascriptToExecute = "javascript:" + functionToExecute;
		loadUrl(javascriptToExecute);
    }	
    
    private String jsArgFromStr(String str)
    {
		String escaped = str.replace("'", "&#039;");

		// Base64-encode so the value can be passed safely inside a JavaScript string literal
		byte[] utf8Bytes = null;
		 try {
			utf8Bytes = escaped.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			FuzeLogger.error(Log.getStackTraceString(e));
		}
		
		// Single quotes are first turned into an HTML entity, so the encoded text carries that
		// entity in their place. Base64.DEFAULT inserts line breaks, which are stripped to keep
		// the result on one line. The Base64 alphabet has no quote characters, so the result
		// cannot end the single-quoted literal. For example, "hi" becomes aGk=. The result is null
		// only when UTF-8 encoding fails.
		return utf8Bytes == null ? null : android.util.Base64.encodeToString(utf8Bytes, Base64.DEFAULT).replace("\n", "");
    	
    }
    
    protected void Log( String msg )
    {
    	 FuzeLogger.info("WebView " + msg);
    }
    
    private boolean wasMove = false;
    private MotionEvent lastDownEvent;
    /**
     * Epoch zero makes the first tap, and the tap after a double tap, count as single taps.
     */
    private Date lastTouchUpDate = new Date(0);
    private ArrayList<Handler> delayedClicks = new ArrayList<Handler>();

    /**
     * Maximum finger travel, in density-independent units, for a press and release to count as a
     * tap. MATCH_TIME, in milliseconds, is both the double-tap window and the single-tap delay.
     */
    private static final float MATCH_EPSILON = 5.0f;
    private static final long MATCH_TIME = 450;

    private Runnable delayedClicksRunnable = new Runnable()
    {
		@Override
		public void run()
		{
			mDelegate.onSurfaceViewTap(ContentWebView.this);
		}
	};
		
    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	// Tap detection runs before the WebView sees the event. Returning true keeps the gesture's
    	// later events coming to this view.
    	processTouchEvent(event);
    	super.onTouchEvent(event);
    	return true;
    }
    
    private void processTouchEvent(MotionEvent ev)
    {
		Log("processTouchEvent("+ev.toString()+")");
		if(ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			wasMove = false;
			lastDownEvent = MotionEvent.obtain(ev);
		}
		else if(ev.getAction() == MotionEvent.ACTION_MOVE)
		{
			wasMove = true;
		}
		else if(ev.getAction() == MotionEvent.ACTION_UP)
		{
			// Measured from the previous release of any kind, including one that ended a drag.
			long diff = new Date().getTime() - lastTouchUpDate.getTime();
			lastTouchUpDate = new Date();
			
			// At density 2 the tolerance is 10 px, so a press at (100,100) released at (106,104)
			// counts as a tap even if moves were reported.
			if((Math.abs(lastDownEvent.getX() - ev.getX()) <= MATCH_EPSILON * mDensity) &&
			   (Math.abs(lastDownEvent.getY() - ev.getY()) <= MATCH_EPSILON * mDensity))
			{
				// do not ignore.
				wasMove = false;
			}
			
			// A release 300 ms after the previous one is a double tap: pending single taps are
			// cancelled and the delegate is told at once. Resetting the time stops a third quick
			// tap from counting as another double. At 500 ms a single tap is posted instead, and
			// it fires 450 ms later unless cancelled.
			if(wasMove)
			{
				wasMove = false;
			}
			else if(diff < MATCH_TIME)
			{		
				for(Handler handler : delayedClicks)
					handler.removeCallbacks(delayedClicksRunnable);
				
				delayedClicks.clear();
				
				mDelegate.onSurfaceViewDoubleTap(this);
				
				lastTouchUpDate = new Date(0);
			}
			else
			{
				Handler handler = new Handler();
				handler.postDelayed(delayedClicksRunnable, MATCH_TIME);
				delayedClicks.add(handler);
			}
		}
	}
    
    public interface Delegate
    {
    	void onSurfaceViewDoubleTap(ContentWebView contentWebView);
    	void onSurfaceViewTap(ContentWebView contentWebView);
    }    
    
    public class JavaScriptObject
    {    	
    	@JavascriptInterface    	
    	public void JavascriptInterfacePostEvent(String id, final String event) 
    	{    		
    		FuzeLogger.debug( "JavascriptInterfacePostEvent " + id + " " + event );
    		// JavaScript interface methods are called off the UI thread, so the event is handled
    		// on the main looper, where the view and content objects are used.
    		Handler h = new Handler(Looper.getMainLooper());
    		h.post(new Runnable() {
				@Override
				public void run() {
					processEvent(event);
				}
			});
    	}
    	
    	private void processEvent(String event)
    	{
    		// Routes by the first key found in the order Ready, vcard, ucapiOp, and forwards the
    		// raw event string unchanged. ucapiOp values are matched ignoring case, unknown ones
    		// are ignored, and malformed JSON is only logged.
    		try {
    			JSONObject jObject = new JSONObject(event);
    			
    			if (jObject.has("Ready"))
    			{
    				onReady();
    			}
				else if (jObject.has("vcard"))
				{
					//send vcard to SLM
					mMeetingContentItem.sendVCard(event);
				}
    			else if (jObject.has("ucapiOp"))
    			{
    				String ucapiOp = (String) jObject.get("ucapiOp");
    				
    				if(ucapiOp.compareToIgnoreCase("addEditMarkup") == 0)
    				{
    					mMeetingContentItem.addEditMarkup(event);
    				}
    				else if(ucapiOp.compareToIgnoreCase("deleteMarkup") == 0)
    				{
    					mMeetingContentItem.deleteMarkup(event);
    				}
    			}
    		} catch (JSONException e) {
    			FuzeLogger.error(Log.getStackTraceString(e));
    		} 
    	}
    	
    	private void onReady()
    	{
    		
    		jsInit();
        	showCurrentActiveContent();
    	}
    	
    }
}
