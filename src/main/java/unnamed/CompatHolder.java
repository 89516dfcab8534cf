/*
 * Bundles many small adapters into one class: the byte kind picks the role, and delegate holds the
 * one object that role works on, such as Resources for track labels, an ActionPresenter or
 * ActionMenuView for menu callbacks, a MergedPeriod for media preparation, or a ContentInfo
 * builder or value. Methods that use delegate cast it to the type they need, so calling a method
 * meant for another kind fails with ClassCastException. Static helpers that need no delegate read
 * a DLNA device description to find its AVTransport control URL and post SOAP actions to that URL.
 * Track labels flow from formatTrackLabel through describeRoles into joinNonEmpty, and all three
 * read strings from the same Resources.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cz.iptveasy.iptveasyplayermobile.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CompatHolder implements MenuPresenterCallback, MenuBuilderCallback, ServiceBindingCallback,
      MenuItemHoverCallback, PeriodPreparedCallback, CueTimeline, ContentBuilder, ContentSource, ValueProvider,
      ContinueLoadingCallback {
   /**
    * Set once by every constructor; toString reads it, and it tells which delegate type the
    * instance methods may cast to.
    */
   public final byte kind;
   /**
    * Null for holders built by the bare constructor, including the one getInstance returns, so
    * delegate-based methods must not be called on those.
    */
   public Object delegate;

   /**
    * Filled lazily by the synchronized getInstance.
    */
   public static CompatHolder instance;
   public static volatile CompatHolder sharedInstance;
   public static final SessionOptions defaultOptions = new SessionOptions(0, false, false, 0, 0);
   public static final Object lock = new Object();
   public static final DefaultFactory sharedFactory = new DefaultFactory();
   /**
    * Stands in for the descriptor factory when that class cannot be loaded or invoked.
    */
   public static final BasicInfoSource fallbackFactory = new BasicInfoSource((byte) 1);

   /**
    * Kinds 9, 11, 19 and 28 get a fresh container or plain object; every other kind gets a
    * composite message-info source.
    */
   public CompatHolder(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 9:
            this.delegate = new CopyOnWriteArrayList<>();
            return;
         case 11:
            this.delegate = new ValueStore((byte) 4);
            return;
         case 19:
            this.delegate = new Object();
            return;
         case 28:
            this.delegate = new CacheMap(5, 1.0F, false);
            return;
         default: {
            // Prefers the descriptor-based factory when the full protobuf runtime is present.
            MessageInfoSource source;
            try {
               source = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                     .getDeclaredMethod("getInstance", null).invoke(null, null);
            } catch (Exception e) {
               source = fallbackFactory;
            }
            // BasicInfoSource.shared comes first in the array, with the reflected or fallback
            // source second.
            MessageInfoSource[] sources = {BasicInfoSource.shared, source};
            this.delegate = new CompositeInfoSource(sources);
            return;
         }
      }
   }

   /**
    * Needs a Resources delegate (kind 21). Each set role bit adds its string: with roleFlags 6,
    * bit 2 gives the alternate string, then bit 4 joins the supplementary string to it through the
    * track_list format.
    */
   public String describeRoles(TrackFormat format) {
      Resources resources = (Resources)this.delegate;
      String roles = "";
      if ((format.roleFlags & 2) != 0) {
         roles = resources.getString(R.string.track_role_alternate);
      }

      if ((format.roleFlags & 4) != 0) {
         roles = this.joinNonEmpty(roles, resources.getString(R.string.track_role_supplementary));
      }

      if ((format.roleFlags & 8) != 0) {
         roles = this.joinNonEmpty(roles, resources.getString(R.string.track_role_commentary));
      }

      String result = roles;
      // 1088 is bits 64 and 1024, so either bit alone adds the closed-captions string.
      if ((format.roleFlags & 1088) != 0) {
         result = this.joinNonEmpty(roles, resources.getString(R.string.track_role_closed_captions));
      }

      return result;
   }

   /**
    * The holder it creates has no delegate, and later calls return that same holder.
    */
   public static synchronized CompatHolder getInstance() {
      CompatHolder holder = instance;
      if (holder == null) {
         holder = new CompatHolder((byte) 0, false);
         instance = holder;
      }
      return holder;
   }

   // Reads a device description and resolves the absolute AVTransport control URL.
   public static DlnaRenderer fetchRenderer(String location) {
      // Returns null on any connection, read or parse failure, or when the description names no
      // AVTransport service or control URL.
      HttpURLConnection connection;
      BufferedReader reader;
      try {
         connection = (HttpURLConnection) new URL(location).openConnection();
         // Both timeouts are 3 seconds, so an unresponsive device costs at most that much per
         // stage.
         connection.setConnectTimeout(3000);
         connection.setReadTimeout(3000);
         connection.setRequestProperty("USER-AGENT", "DLNADOC/1.50 UPnP/1.0 SEC_HHP_[GALAXYS2]/1.0");
         InputStream inputStream = connection.getInputStream();
         InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
         reader = new BufferedReader(streamReader, 8192);
      } catch (Exception e) {
         return null;
      }

      String description;
      try {
         description = TextReaders.readText(reader);
      } catch (Throwable error) {
         // On a read failure the reader is closed with the error attached; Errors are rethrown and
         // anything else yields null.
         try {
            CloseUtils.closeFinally(reader, error);
         } catch (Exception closeError) {
            return null;
         }
         if (error instanceof Error) {
            throw (Error) error;
         }
         return null;
      }

      try {
         reader.close();
         connection.disconnect();
         // Case-insensitive and non-greedy, so only the first friendlyName element counts.
         Pattern namePattern = Pattern.compile("(?i)<friendlyName>(.*?)</friendlyName>");
         Matcher nameMatcher = namePattern.matcher(description);
         MultiHolder nameMatch;
         if (!nameMatcher.find(0)) {
            nameMatch = null;
         } else {
            nameMatch = new MultiHolder(nameMatcher, description);
         }

         String friendlyName;
         // The group list is built once and cached on the match; an absent element or empty group
         // 1 falls back to "Smart TV".
         if (nameMatch != null) {
            GroupList groups = (GroupList) nameMatch.cache;
            if (groups == null) {
               groups = new GroupList(nameMatch);
               nameMatch.cache = groups;
            }
            friendlyName = (String) groups.get(1);
            if (friendlyName == null) {
               friendlyName = "Smart TV";
            }
         } else {
            friendlyName = "Smart TV";
         }

         if (StringHelpers.contains(description, "urn:schemas-upnp-org:service:AVTransport:1", false)) {
            // Only text after the first AVTransport service type is searched, so the first
            // controlURL after it is taken and earlier services are skipped.
            String serviceSection = StringHelpers.substringAfter(description, "urn:schemas-upnp-org:service:AVTransport:1");
            Pattern controlPattern = Pattern.compile("(?i)<controlURL>(.*?)</controlURL>");
            Matcher controlMatcher = controlPattern.matcher(serviceSection);
            MultiHolder controlMatch;
            if (!controlMatcher.find(0)) {
               controlMatch = null;
            } else {
               controlMatch = new MultiHolder(controlMatcher, serviceSection);
            }

            if (controlMatch != null) {
               GroupList groups = (GroupList) controlMatch.cache;
               if (groups == null) {
                  groups = new GroupList(controlMatch);
                  controlMatch.cache = groups;
               }
               String rawControlUrl = (String) groups.get(1);
               if (rawControlUrl != null) {
                  String controlPath = StringHelpers.trim(rawControlUrl).toString();
                  if (controlPath != null) {
                     URL baseUrl = new URL(location);
                     // A relative control URL resolves against the location, keeping its scheme and port.
                     String controlUrl = !controlPath.startsWith("http")
                           ? new URL(baseUrl, controlPath).toString() : controlPath;
                     return new DlnaRenderer(friendlyName, controlUrl);
                  }
               }
            }
         }
      } catch (Exception e) {
      }
      return null;
   }

   /**
    * POSTs the envelope as UTF-8 with the action quoted in the SOAPACTION header. Exceptions are
    * logged rather than thrown, so callers cannot tell whether the device accepted the action.
    */
   public static void sendSoapAction(String controlUrl, String action, String envelope) {
      try {
         HttpURLConnection connection = (HttpURLConnection) new URL(controlUrl).openConnection();
         connection.setRequestMethod("POST");
         connection.setRequestProperty("SOAPACTION", "\"" + action + "\"");
         connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
         connection.setRequestProperty("USER-AGENT", "DLNADOC/1.50 UPnP/1.0 SEC_HHP_[GALAXYS2]/1.0");
         connection.setRequestProperty("Connection", "close");
         // Both timeouts are 5 seconds.
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(5000);
         connection.setDoOutput(true);
         OutputStream outputStream = connection.getOutputStream();

         Charset charset = StandardCharsets.UTF_8;
         try {
            byte[] bytes = envelope.getBytes(charset);
            outputStream.write(bytes);
            outputStream.flush();
         } catch (Throwable error) {
            CloseUtils.closeFinally(outputStream, error);
            throw error;
         }

         outputStream.close();
         // Reading the code completes the exchange; a non-2xx code is only logged.
         int responseCode = connection.getResponseCode();
         // The response body is only drained; failures while reading it are not reported.
         try {
            if (200 <= responseCode && responseCode < 300) {
               InputStream inputStream = connection.getInputStream();
               BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
               try {
                  TextReaders.readText(reader);
               } catch (Throwable error) {
                  CloseUtils.closeFinally(reader, error);
                  throw error;
               }
               reader.close();
            } else {
               // The error stream can be null when the server sent no body, so it is read only
               // when present.
               InputStream errorStream = connection.getErrorStream();
               if (errorStream != null) {
                  BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, charset), 8192);
                  try {
                     TextReaders.readText(reader);
                  } catch (Throwable error) {
                     CloseUtils.closeFinally(reader, error);
                     throw error;
                  }
                  reader.close();
               }
            }
         } catch (Exception e) {
         }

         // Logs the action and the HTTP code at debug level for every completed request, success
         // or not.
         Log.d("DLNA_SOAP", "AKCE: " + action + " | HTTP K\u00d3D: " + responseCode);
         connection.disconnect();
      } catch (Exception e) {
         Log.e("DLNA_SOAP", "Chyba SOAP: " + e.getMessage(), e);
      }
   }

   /**
    * Closing a submenu closes its whole root menu first, then the presenter's callback, if any, is
    * told about the menu that closed.
    */
   @Override
   public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
      if (menu instanceof SubMenuModel) {
         ((SubMenuModel)menu).parent.getRootMenu().close(false);
      }

      MenuPresenterCallback callback = ((ActionPresenter)this.delegate).callback;
      if (callback != null) {
         callback.onCloseMenu(menu, allMenusAreClosing);
      }
   }

   /**
    * Ignores which child asked and reports the merged period itself, so the parent callback always
    * sees one source.
    */
   @Override
   public void onContinueLoadingRequested(LoadingSource source) {
      MergedPeriod period = (MergedPeriod)this.delegate;
      period.callback.onContinueLoadingRequested(period);
   }

   public static ConfigResult buildFromParams(ConfigBlock block) {
      new MultiHolder((byte) 28);
      block.getClass();
      new HashMap<>();
      throw null;
   }

   /**
    * Needs a kind 15 holder; the built ContentInfo is wrapped in a kind 16 holder, whose getters
    * then read it.
    */
   @Override
   public ContentPayload build() {
      return new ContentPayload(new CompatHolder(((ContentInfo.Builder)this.delegate).build()));
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo)this.delegate).getClip();
   }

   public static void connect(CompatHolder first, CompatHolder second) {
   }

   /**
    * Needs an ActionMenuView delegate. Providers are asked in list order and the first to handle
    * the item stops the loop; with no listener or no taker the result is false.
    */
   @Override
   public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
      MenuItemClickListener listener = ((ActionMenuView)this.delegate).menuItemClickListener;
      if (listener != null) {
         for (ProviderEntry entry : ((ToolbarMenuCallbacks)listener).toolbar.menuHost.providers) {
            if (entry.provider.handleSelection()) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Removes only messages posted with this menu as token, which cancels the delayed task
    * onItemHoverEnter posted for it.
    */
   @Override
   public void onItemHoverExit(MenuModel menu, MenuItem item) {
      CascadingPopup popup = (CascadingPopup)this.delegate;
      popup.hoverHandler.removeCallbacksAndMessages(menu);
   }

   /**
    * Status code 0 counts as success and requests the remote service with the client's scopes; any
    * other code goes to the failure listener when one is set.
    */
   @Override
   public void onReportServiceBinding(StatusEvent event) {
      boolean success = event.statusCode == 0;

      BaseGmsClient client = (BaseGmsClient)this.delegate;
      if (success) {
         client.getRemoteService(null, client.scopes);
      } else {
         ServiceHolder holder = client.connectionFailedListener;
         if (holder != null) {
            ((ConnectionFailureListener)holder.listener).onConnectionFailed(event);
         }
      }
   }

   /**
    * Builds a new factory on every call from the delegate's context, so callers get separate
    * instances.
    */
   @Override
   public Object get() {
      Context context = ((ContextHolder)this.delegate).context;
      return new ScheduledFactory(context, new DefaultFactory(), new DefaultScheduler((byte) 28), (byte) 9);
   }

   public HolderBinding getBinding() {
      return (HolderBinding)this.delegate;
   }

   public OptionalSource getDefault() {
      return null;
   }

   /**
    * Reads request.source only so that a null source fails with NullPointerException, then returns
    * the shared empty result.
    */
   public LoadResult getEmptyResult(LoadRequest request) {
      request.source.getClass();
      return LoadResult.EMPTY;
   }

   /**
    * Non-image MIME types give create(0,...). JPEG, WebP, BMP and PNG give create(4,...), and HEIF
    * does so only on SDK 26 and later. Any other image type, such as image/gif or
    * application/x-image-uri, gives create(1,...).
    */
   public int getImageFlags(TrackFormat format) {
      String mimeType = format.sampleMimeType;
      if (mimeType != null && ("image".equals(MimeTypeUtils.getTopLevelType(mimeType)) || "application/x-image-uri".equals(mimeType))) {
         int imageType = -1;
         switch (mimeType) {
            case "image/heif":
               imageType = 0;
               break;
            case "image/jpeg":
               imageType = 1;
               break;
            case "image/webp":
               imageType = 2;
               break;
            case "image/bmp":
               imageType = 3;
               break;
            case "image/png":
               imageType = 4;
               break;
            default:
               break;
         }

         switch (imageType) {
            case 0:
               // Below SDK 26, HEIF breaks out of the switch and gets the create(1,...) result.
               if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.O) {
                  return CapabilityFlags.create(4, 0, 0, 0);
               }
               break;
            case 1:
            case 2:
            case 3:
            case 4:
               return CapabilityFlags.create(4, 0, 0, 0);
            default:
               break;
         }
         return CapabilityFlags.create(1, 0, 0, 0);
      } else {
         return CapabilityFlags.create(0, 0, 0, 0);
      }
   }

   public UUID getUuid() {
      return MediaConstants.DEFAULT_UUID;
   }

   public int getType() {
      return 1;
   }

   /**
    * Needs a RefreshOwner delegate and refreshes its target.
    */
   public void refreshOwner() {
      ((RefreshOwner)this.delegate).target.refresh();
   }

   /**
    * Each child's preparation calls this; only the call that brings pendingPrepareCount to zero
    * builds the merged track groups, so earlier calls return at once.
    */
   public void onPrepared() {
      MergedPeriod period = (MergedPeriod)this.delegate;
      if (--period.pendingPrepareCount > 0) {
         return;
      }

      // The first pass only counts groups so the array can be sized exactly; children with 2 and 3
      // groups give 5 slots.
      ChildPeriod[] children = period.children;
      int totalGroups = 0;
      for (ChildPeriod child : children) {
         child.assertPrepared();
         totalGroups += child.trackGroups.length;
      }

      // The second pass copies groups in child order, so with 2 and 3 groups the first child fills
      // slots 0 and 1 and the second fills 2 to 4.
      TrackGroupInfo[] groups = new TrackGroupInfo[totalGroups];
      ChildPeriod[] allChildren = period.children;
      int groupIndex = 0;
      for (ChildPeriod child : allChildren) {
         child.assertPrepared();
         int childGroups = child.trackGroups.length;
         int index = 0;
         while (index < childGroups) {
            child.assertPrepared();
            groups[groupIndex] = child.trackGroups.get(index);
            index++;
            groupIndex++;
         }
      }

      // The callback runs only after trackGroups is set, so the listener sees the full list.
      period.trackGroups = new TrackGroupList(groups);
      period.callback.onPrepared(period);
   }

   public void onReset(StateUpdate update) {
   }

   /**
    * With getEventTimeCount, getEventTime and getCues this forms a timeline with one event at time
    * 0: negative times give index 0, and later times give -1 because no event follows.
    */
   @Override
   public int getNextEventTimeIndex(long timeUs) {
      int index = -1;
      if (timeUs < 0L) {
         index = 0;
      }

      return index;
   }

   @Override
   public int getFlags() {
      return ((ContentInfo)this.delegate).getFlags();
   }

   /**
    * Clears every pending hover message (the null token matches all), then finds the hovered menu
    * among the showing menus.
    */
   @Override
   public void onItemHoverEnter(MenuModel menu, MenuEntry item) {
      CascadingPopup popup = (CascadingPopup)this.delegate;
      Handler hoverHandler = popup.hoverHandler;
      hoverHandler.removeCallbacksAndMessages(null);
      ArrayList showingMenus = popup.showingMenus;
      int size = showingMenus.size();
      int index = 0;
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }
         if (menu == ((ShowingMenuInfo)showingMenus.get(index)).menu) {
            break;
         }
         index++;
      }

      // A menu that is not showing gets no delayed task.
      if (index == -1) {
         return;
      }

      // The task gets the menu shown right after the hovered one, or null when the hovered menu is
      // the last.
      index++;
      ShowingMenuInfo nextInfo = index < showingMenus.size() ? (ShowingMenuInfo)showingMenus.get(index) : null;
      // The menu is the token, so a later hover exit can cancel this task.
      hoverHandler.postAtTime(new HoverEnterTask(this, nextInfo, item, menu, (byte) 0), menu, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public ContentInfo getWrapped() {
      return (ContentInfo)this.delegate;
   }

   /**
    * Only index 0 is valid because the timeline has exactly one event.
    */
   @Override
   public long getEventTime(int index) {
      CloseUtils.checkArgument(index == 0);
      return 0L;
   }

   @Override
   public void onMenuModeChange(MenuModel menu) {
      ToolbarMenuCallbacks callbacks = ((ActionMenuView)this.delegate).menuBuilderCallback;
      if (callbacks != null) {
         callbacks.onMenuModeChange(menu);
      }
   }

   @Override
   public void setLinkUri(Uri uri) {
      ContentInfoHelper.setLinkUri((ContentInfo.Builder)this.delegate, uri);
   }

   @Override
   public int getSource() {
      return ((ContentInfo)this.delegate).getSource();
   }

   public void onUpdate(StateUpdate update) {
   }

   @Override
   public void setFlags(int flags) {
      ContentInfoHelper.setFlags((ContentInfo.Builder)this.delegate, flags);
   }

   /**
    * Times from 0 on get the whole delegate list; earlier times get the shared empty list.
    */
   @Override
   public List getCues(long timeUs) {
      List cues;
      if (timeUs >= 0L) {
         cues = (List)this.delegate;
      } else {
         cues = Collections.EMPTY_LIST;
      }

      return cues;
   }

   /**
    * Returns false for the presenter's own root menu and when no callback is set; otherwise the
    * callback decides.
    */
   @Override
   public boolean onOpenSubMenu(MenuModel menu) {
      ActionPresenter presenter = (ActionPresenter)this.delegate;
      boolean handled;
      if (menu != presenter.menu) {
         MenuEntry item = ((SubMenuModel)menu).item;
         MenuPresenterCallback callback = presenter.callback;
         if (callback != null) {
            handled = callback.onOpenSubMenu(menu);
         } else {
            handled = false;
         }
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Swallows the exceptions unbindService raises for a connection that is not bound, so unbinding
    * twice does not throw.
    */
   public void safeUnbind(Context context, ServiceLink connection) {
      try {
         context.unbindService(connection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
      }
   }

   @Override
   public void setExtras(Bundle extras) {
      ContentInfoHelper.setExtras((ContentInfo.Builder)this.delegate, extras);
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   /**
    * Needs a ModelProvider delegate. The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:"
    * plus a class name, so models of one class share an entry.
    */
   public StoredModel getViewModel(Class modelClass) {
      ReflectionHolder.factory.getClass();
      KClassRef classRef = new KClassRef(modelClass);
      ModelProvider provider = (ModelProvider)this.delegate;
      String name;
      // Anonymous and local classes have no stable name and end in the illegal-argument report.
      if (modelClass.isAnonymousClass() || modelClass.isLocalClass()) {
         name = null;
      } else if (modelClass.isArray()) {
         Class componentType = modelClass.getComponentType();
         String primitiveName;
         if (componentType.isPrimitive() && (primitiveName = PrimitiveNames.kotlinName(componentType.getName())) != null) {
            name = primitiveName.concat("Array");
         } else {
            name = null;
         }
         if (name == null) {
            name = "kotlin.Array";
         }
      } else {
         // Non-array classes use the mapped name when PrimitiveNames knows one, and the canonical
         // name otherwise.
         name = PrimitiveNames.kotlinName(modelClass.getName());
         if (name == null) {
            name = modelClass.getCanonicalName();
         }
      }

      if (name != null) {
         return provider.getModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
      }
      // Reached only for anonymous or local classes; null is returned if the report call returns.
      Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
      return null;
   }

   /**
    * Wraps any object under the given kind without checks, so the caller must pair a kind with the
    * delegate type its methods expect.
    */
   public CompatHolder(Object delegate, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Leaves delegate null; only methods that never touch delegate may be used on such a holder.
    */
   public CompatHolder(byte kind, boolean bare) {
      this.kind = kind;
   }

   /**
    * Unknown content type, no flags, media usage. Capture policy is set only on SDK 29 and later
    * and spatialization only on SDK 32 and later, because those builder setters do not exist
    * earlier.
    */
   public CompatHolder(AudioAttributesConfig config) {
      this.kind = 8;
      AudioAttributes.Builder builder = new AudioAttributes.Builder();
      builder = builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN);
      builder = builder.setFlags(0);
      AudioAttributes.Builder usageBuilder = builder.setUsage(AudioAttributes.USAGE_MEDIA);
      int sdkInt = DeviceInfo.SDK_INT;
      if (sdkInt >= Build.VERSION_CODES.Q) {
         AudioAttributesApi29.setCapturePolicy(usageBuilder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
      }

      if (sdkInt >= Build.VERSION_CODES.S_V2) {
         AudioAttributesApi32.setSpatialization(usageBuilder, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
      }

      this.delegate = usageBuilder.build();
   }

   /**
    * The getClass calls make a null store or extras fail early with NullPointerException.
    */
   public CompatHolder(ModelStore store, ModelCreator creator) {
      this.kind = 2;
      store.getClass();
      EmptyExtras extras = EmptyExtras.INSTANCE;
      extras.getClass();
      this.delegate = new ModelProvider(store, creator, extras);
   }

   /**
    * Kind 15 holds a ContentInfo builder, which setLinkUri, setFlags, setExtras and build work on.
    */
   public CompatHolder(ClipData clip, int source) {
      this.kind = 15;
      this.delegate = ContentInfoHelper.newBuilder(clip, source);
   }

   /**
    * Kind 16 holds a finished ContentInfo, read by getClip, getFlags, getSource and getWrapped; a
    * null info fails here.
    */
   public CompatHolder(ContentInfo info) {
      this.kind = 16;
      info.getClass();
      this.delegate = info;
   }

   public CompatHolder(BottomSheetBehavior behavior) {
      this.kind = 12;
      this.delegate = behavior;
      new TaskRunnable(this, (byte) 1);
   }

   public CompatHolder(EditText editText) {
      this.kind = 24;
      this.delegate = new MultiHolder(editText, (byte) 17);
   }

   /**
    * Kind 21 is the Resources holder used by the track-label methods; null is rejected at once.
    */
   public CompatHolder(Resources resources) {
      this.kind = 21;
      resources.getClass();
      this.delegate = resources;
   }

   public CompatHolder(TextView view) {
      this.kind = 25;
      this.delegate = new TextViewHelper(view);
   }

   /**
    * Empty parts are skipped and the first non-empty one is kept as is; each later one is combined
    * through the track_list string. For ("", "English", "Commentary") the result is track_list
    * applied to English and Commentary. A null part throws NullPointerException.
    */
   public String joinNonEmpty(String... parts) {
      String joined = "";

      for(String part : parts) {
         if (part.length() > 0) {
            if (TextUtils.isEmpty(joined)) {
               joined = part;
            } else {
               Resources resources = (Resources)this.delegate;
               joined = resources.getString(R.string.track_list, joined, part);
            }
         }
      }

      return joined;
   }

   public boolean isSupported(String value) {
      return false;
   }

   /**
    * The language name and role text are joined; the label is used only when both are empty, and
    * "" results when the label is empty too.
    */
   public String formatTrackLabel(TrackFormat format) {
      String language = format.language;
      String label = format.label;
      String languageName;
      // An empty tag or "und" gives no language name.
      if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
         int sdkInt = DeviceInfo.SDK_INT;
         Locale locale;
         // Before SDK 21 the tag becomes a bare language code, so region or script subtags are not
         // parsed.
         if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            locale = Locale.forLanguageTag(language);
         } else {
            locale = new Locale(language);
         }

         Locale displayLocale;
         if (sdkInt >= Build.VERSION_CODES.N) {
            displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
         } else {
            displayLocale = Locale.getDefault();
         }

         languageName = locale.getDisplayName(displayLocale);
         if (!TextUtils.isEmpty(languageName)) {
            try {
               // Upper-cases the first code point, not the first char, so a surrogate pair stays
               // whole; "français" becomes "Français".
               int firstCodePointEnd = languageName.offsetByCodePoints(0, 1);
               languageName = languageName.substring(0, firstCodePointEnd).toUpperCase(displayLocale) + languageName.substring(firstCodePointEnd);
            } catch (IndexOutOfBoundsException e) {
            }
         } else {
            languageName = "";
         }
      } else {
         languageName = "";
      }

      String joined = this.joinNonEmpty(languageName, this.describeRoles(format));
      String result = joined;
      if (TextUtils.isEmpty(joined)) {
         if (TextUtils.isEmpty(label)) {
            result = "";
         } else {
            result = label;
         }
      }

      return result;
   }

   @Override
   public String toString() {
      // Only kind 16 gets the ContentInfoCompat form; other kinds use Object's default.
      switch (this.kind) {
         case 16:
            return "ContentInfoCompat{" + this.delegate + "}";
         default:
            return super.toString();
      }
   }
}
