/*
 * Stores a hide flag under the key hide_company and keeps registered views gone or visible to
 * match it. checkVariety chooses between two paths. If the VARIETY package is installed, the flag
 * lives in that package's key-value provider through KVConfigDAO, and changes arrive through a
 * ContentObserver. Otherwise the flag lives in SharedStore, and changes travel as broadcasts with
 * the INTENT action. init must run first to supply the Application. controlByLongClick wires a
 * five-second press that writes the flag, and detectWith applies the flag to views while they are
 * attached.
 */
package cn.mellator.zt360.util.factory;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.view.View;

import util.Logger;
import util.SharedStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Objects;

/**
 * 隐藏公司信息工具类
 */
public final class HideCompanyUtil {
    public static final String TAG = "HideCompanyUtil";
    private static final String VARIETY = "com.quamedex.variety";
    private static final String KEY = "hide_company";
    private static final String INTENT = "cn.mellator.intent.action.HIDE_COMPANY";
    private static final String KEY_CTRL_SOURCE = "ctrl_source";

    /**
     * Set by init. checkVariety throws NullPointerException while this is null, so detectWith also
     * depends on init having run.
     */
    private static Application sApplication;

    /**
     * Holds the result of the most recent checkVariety call. The long-press listeners read it at
     * press time, so they follow whichever path was detected last.
     */
    private static boolean useVariety;
    /**
     * App-wide receiver that copies incoming hide broadcasts into SharedStore. It is registered
     * only while VARIETY is absent.
     */
    private static BroadcastReceiver receiver;

    /**
     * Probes for VARIETY with getPackageInfo, and any exception, such as the one thrown when the
     * package is not installed, selects the local path. The receiver is then brought in line: it
     * is unregistered and cleared when the package is present, and registered when it is missing
     * and not yet registered, so repeated calls never register it twice.
     */
    private static void checkVariety() {
        Objects.requireNonNull(sApplication, "Must be call HideCompanyUtil.init().");
        try {
            sApplication.getPackageManager().getPackageInfo(VARIETY, 0);
            useVariety = true;
        } catch (Exception e) {
            useVariety = false;
            Logger.error(TAG, e, "Variety is not installed!!!");
        }
        if (useVariety) {
            if (receiver != null) {
                sApplication.unregisterReceiver(receiver);
                receiver = null;
            }
        } else if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast without the extra counts as show (false). The value is saved in
                    // SharedStore, and ctrl_source is logged; controlByLongClick fills it with the
                    // sending package name.
                    boolean isHide = intent.getBooleanExtra(KEY, false);
                    SharedStore.putBoolean(context, KEY, isHide);
                    String ctrlSource = intent.getStringExtra(KEY_CTRL_SOURCE);
                    Logger.debug(TAG, "hide company ctrl: isHide=" + isHide + ", ctrlSource=" + ctrlSource);
                }
            };
            sApplication.registerReceiver(receiver, new IntentFilter(INTENT));
        }
    }
    
    /**
     * Call this with the Application before any other method. The receiver is registered on this
     * Application, so it stays registered until a later check finds VARIETY.
     */
    public static void init(Application application) {
        sApplication = application;
        checkVariety();
    }
    /**
     * Gives several views the same fixed hide value, with no tap action.
     */
    public static void controlByLongClick(boolean hide, View... views) {
        for (View view : views) {
            controlByLongClick(view, hide, null);
        }
    }
    
    /**
     * Holding the view for 5000 ms writes the fixed hide value, and a shorter tap goes to
     * clickListener when one is given. On the local path the value is saved and also broadcast, so
     * the receivers registered by checkVariety and detectWith react.
     */
    public static void controlByLongClick(View view, boolean hide, View.OnClickListener clickListener) {
        ViewLongClickHelper.ViewListener viewListener = new ViewLongClickHelper.ViewListener() {
            @Override
            public void onViewLongClick(View view) {
                if (useVariety) {
                    KVConfigDAO.putBoolean(view.getContext(), KEY, hide);
                } else {
                    SharedStore.putBoolean(view.getContext(), KEY, hide);
                    view.getContext().sendBroadcast(new Intent(INTENT)
                        .putExtra(KEY, hide)
                        .putExtra(KEY_CTRL_SOURCE, view.getContext().getPackageName()));
                }
            }

            @Override
            public void onViewClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
    
            }
        };
        Logger.info(TAG, "view:" + view);
        // The helper object is not stored anywhere. It stays reachable through the anonymous touch
        // listener it installs on the view, which captures it.
        new ViewLongClickHelper().setView(view).clickTime(5000).listener(viewListener);
    }
    
    /**
     * Toggle variant: each long press writes hide=true when controlView is currently visible and
     * hide=false when it is not. If controlView follows the flag, repeated presses therefore flip
     * it. Taps do nothing.
     */
    public static void controlByLongClick(View view, View controlView) {
        ViewLongClickHelper.ViewListener viewListener = new ViewLongClickHelper.ViewListener() {
            @Override
            public void onViewLongClick(View view) {
                boolean hide = controlView.getVisibility() == View.VISIBLE;
                if (useVariety) {
                    KVConfigDAO.putBoolean(view.getContext(), KEY, hide);
                } else {
                    SharedStore.putBoolean(view.getContext(), KEY, hide);
                    view.getContext().sendBroadcast(new Intent(INTENT)
                        .putExtra(KEY, hide)
                        .putExtra(KEY_CTRL_SOURCE, view.getContext().getPackageName()));
                }
            }

            @Override
            public void onViewClick(View view) {

            }
        };
        Logger.info(TAG, "view:" + view + " controlView:" + controlView);
        new ViewLongClickHelper().setView(view).clickTime(5000).listener(viewListener);
    }
    
    /**
     * Re-runs checkVariety, then gives every view an attach listener. On attach the listener
     * applies the stored flag, and the first attach also registers one shared change source: a
     * ContentObserver or a receiver. Each view's listener removes itself on detach and drops the
     * view from the shared list. When the list empties, the source is unregistered.
     */
    public static void detectWith(Context context, View... views) {
        checkVariety();
        // Copy-on-write, so change callbacks can iterate over the list while detach handlers
        // remove views from it.
        List<View> attachedViews = new CopyOnWriteArrayList<>();
        if (useVariety) {
            // A one-slot array lets the anonymous listeners share the registered URI. null means
            // no observer has been registered yet.
            Uri[] uris = new Uri[]{null};
            // With a null Handler, onChange runs on a binder thread. That is why each visibility
            // change is posted to the view's own thread.
            ContentObserver observer = new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    boolean hideView = KVConfigDAO.getBoolean(context, KEY);
                    // Each notification triggers a fresh provider read. The notification URI
                    // itself is not inspected.
                    int visibility = hideView ? View.GONE : View.VISIBLE;
                    for (View view : attachedViews) {
                        // Views that are not attached are skipped. Their attach callback reads the
                        // flag itself.
                        if (view.isAttachedToWindow()) {
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.setVisibility(visibility);
                                }
                            });
                        }
                    }
                }
            };
            for (View view : views) {
                attachedViews.add(view);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        boolean hideView = KVConfigDAO.getBoolean(context, KEY);
                        boolean gone = hideView;
                        v.setVisibility(gone ? View.GONE : View.VISIBLE);
                        // Only the first attaching view registers the observer.
                        // notifyForDescendants is true, so changes under the key's URI also
                        // trigger it. Errors are logged instead of thrown, so attaching the view
                        // still completes.
                        if (uris[0] == null) {
                            try {
                                KVConfigUri configUri = new KVConfigUri(VARIETY, KEY);
                                uris[0] = configUri.queryUri("boolean");
                                context.getContentResolver().
                                        registerContentObserver(uris[0], true, observer);
                            } catch (Exception e) {
                                Logger.error(TAG, e, "call registerContentObserver occur error.");
                            }
                        }

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        view.removeOnAttachStateChangeListener(this);
                        attachedViews.remove(v);
                        // The observer is dropped only once no views remain in the list.
                        if (attachedViews.size() == 0 && uris[0] != null) {
                            Logger.info(TAG, "call unregisterContentObserver");
                            try {
                                context.getContentResolver().unregisterContentObserver(observer);
                            } catch (Exception e) {
                                Logger.error(TAG, e, "call unregisterContentObserver occur error.");
                            }
                        }
                    }
                });
            }
        } else {
            // The same one-slot sharing, used for the broadcast receiver on the local path.
            BroadcastReceiver[] receivers = new BroadcastReceiver[]{null};
            for (View view : views) {
                attachedViews.add(view);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // On attach, the value is read from the base_sp preferences, and an absent
                        // key means show.
                        boolean gone = context.getSharedPreferences("base_sp", Context.MODE_PRIVATE)
                            .getBoolean(KEY, false);
                        v.setVisibility(gone ? View.GONE : View.VISIBLE);
                        if (receivers[0] == null) {
                            receivers[0] = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context ctx, Intent intent) {
                                    // Here the new state comes from the broadcast extra, not from
                                    // a stored read, and a missing extra means show.
                                    // registerReceiver without a Handler delivers on the main
                                    // thread, so views are updated directly.
                                    int visibility = intent.getBooleanExtra(KEY, false)
                                        ? View.GONE : View.VISIBLE;
                                    for (View view : attachedViews) {
                                        if (view.isAttachedToWindow()) {
                                            view.setVisibility(visibility);
                                        }
                                    }
                                }
                            };
                            try {
                                context.registerReceiver(receivers[0],
                                    new IntentFilter(INTENT));
                            } catch (Exception e) {
                                Logger.error(TAG, e, "call registerReceiver occur error.");
                            }
                        }

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        view.removeOnAttachStateChangeListener(this);
                        attachedViews.remove(v);
                        // The last detach unregisters the shared receiver. Failures, such as the
                        // receiver already being unregistered, are logged.
                        if (attachedViews.size() == 0 && receivers[0] != null) {
                            Logger.info(TAG, "call unregisterReceiver");
                            try {
                                context.unregisterReceiver(receivers[0]);
                            } catch (Exception e) {
                                Logger.error(TAG, e, "call unregisterReceiver occur error.");
                            }
                        }
                    }
                });
            }
        }
    }
}
