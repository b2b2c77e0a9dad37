/*
 * Stores one account's token and user profile as JSON, both in a file and in SharedStore, and
 * keeps them in volatile fields. Instances are cached per id in a static map. The constructor
 * loads both files, and getToken and getUser reload a null field from the file, or from
 * SharedStore when the file is empty. saveToken and saveUser write the field, the file and
 * SharedStore together. Clearing a token writes an empty Token stamped with the current time, and
 * token loads and saves share tokenLock.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

import app.storage.FileUtils2;
import app.storage.StoragePaths;

import java.util.HashMap;

import org.json.JSONObject;

import util.Logger;
import util.SharedStore;

public class UserManager2 implements TokenCache {
    /**
     * In the code here, only getInstance reads or writes this map, under the class lock.
     */
    public static final HashMap<Integer, UserManager2> instances = new HashMap<>();
    /**
     * Guards the lazy load in getToken and the write in saveToken against each other.
     */
    public final Object tokenLock = new Object();
    public Context context;
    public volatile UserBean user;
    public volatile Token token;
    public StoragePaths storagePaths;

    public UserManager2(Context context, int id) {
        this.context = context;
        // Id 1 selects StoragePaths(true); any other id selects false.
        storagePaths = new StoragePaths(id == 1);
        // The constructor reads only the files, not SharedStore; getToken and getUser use
        // SharedStore as the fallback.
        String tokenStr = FileUtils2.readFile(
                storagePaths.getTokenFile(context).getAbsolutePath());
        String userStr = FileUtils2.readFile(
                storagePaths.getUserFile(context).getAbsolutePath());
        try {
            if (!TextUtils.isEmpty(tokenStr)) {
                JSONObject jsonObject = new JSONObject(tokenStr);
                token = Token.json2Bean(jsonObject);
            }
            if (!TextUtils.isEmpty(userStr)) {
                user = UserBean.json2Bean(new JSONObject(userStr));
            }
        } catch (Exception e) {
            Logger.error("UserMgr", e, "UserMgr");
            // A parse failure in either file clears the whole account. This includes a token that
            // parsed correctly when only the user file was bad.
            clearAccount();
        }
    }

    /**
     * The context from the first call for an id is kept. Later calls with the same id get that
     * instance whatever context they pass.
     */
    public static synchronized UserManager2 getInstance(Context context, int id) {
        UserManager2 mgr = instances.get(id);
        if (mgr == null) {
            mgr = new UserManager2(context, id);
            instances.put(id, mgr);
        }
        return mgr;
    }

    /**
     * Drops both fields, deletes the user file and puts null under the user key. The token is
     * replaced by an empty Token rather than deleted.
     */
    public void clearAccount() {
        Logger.debug("UserMgr", "clear account");
        token = null;
        user = null;
        //先删除文件
        FileUtils2.deleteFile(storagePaths.getUserFile(context).getAbsolutePath());
        //清除缓存数据
        SharedStore.put(context, storagePaths.getUserKey(), null);
        try {
            Token nToken = new Token();
            // The stored empty token carries the clear time. For example, cleared at 5000, a token
            // stamped 4000 is not newer in saveAccountIfNewer and is not saved.
            nToken.setTokenTime(System.currentTimeMillis());
            JSONObject jsonObject = nToken.convert2Json();
            String tokenStr = jsonObject.toString();

            //更新token文件
            FileUtils2.writeFile(storagePaths.getTokenFile(context).getAbsolutePath(), tokenStr, false);
            //更新缓存数据
            SharedStore.put(context, storagePaths.getTokenKey(), tokenStr);

            //清除
            Logger.debug("UserMgr", "clear account finish");
        } catch (Exception e) {
            // Both the token file and the SharedStore token entry are removed here.
            Logger.error("UserMgr", e, "clear");
            //先删除文件
            FileUtils2.deleteFile(storagePaths.getTokenFile(context).getAbsolutePath());
            SharedStore.put(context, storagePaths.getTokenKey(), null);
        }

    }

    /**
     * 获取Token
     *
     * @return 返回对象
     */
    public Token getToken() {
        // A null field is loaded from the file, or from SharedStore when the file is empty. A
        // parse failure is logged and returns null, and the next call tries again because the
        // field is still null.
        synchronized (tokenLock) {
            if (token == null) {
                String tokenStr = FileUtils2.readFile(
                        storagePaths.getTokenFile(context).getAbsolutePath());
                if (TextUtils.isEmpty(tokenStr)) {
                    Logger.debug("UserMgr", "read token by sdcard is empty");
                    tokenStr = SharedStore.get(context, storagePaths.getTokenKey(), null);
                }
                try {
                    if (!TextUtils.isEmpty(tokenStr)) {
                        JSONObject jsonObject = new JSONObject(tokenStr);
                        token = Token.json2Bean(jsonObject);
                    } else {
                        Logger.debug("UserMgr", "token is empty");
                    }
                } catch (Exception e) {
                    Logger.error("UserMgr", e, "getTokenBean");
                }
            }
        }
        // Reads the volatile field after leaving the lock, so a concurrent saveToken may already
        // have replaced it.
        return token;
    }

    /**
     * 获取用户信息
     *
     * @return 返回对象
     */
    @Override
    public UserBean getUser() {
        // Uses the same file-then-SharedStore fallback as getToken, and returns null when both are
        // empty or unparsable.
        if (user == null) {
            String userStr = FileUtils2.readFile(
                    storagePaths.getUserFile(context).getAbsolutePath());
            if (TextUtils.isEmpty(userStr)) {
                Logger.debug("UserMgr", "read user by sdcard is empty");
                userStr = SharedStore.get(context, storagePaths.getUserKey(), null);
            }
            try {
                if (!TextUtils.isEmpty(userStr)) {
                    user = UserBean.json2Bean(new JSONObject(userStr));
                } else {
                    Logger.debug("UserMgr", "user is empty");
                }
            } catch (Exception e) {
                Logger.error("UserMgr", e, "getUser");
            }
        }
        return user;
    }

    /**
     * 保存Token到本地
     *
     * @param token 对象
     */
    public void saveToken(Token token) {
        synchronized (tokenLock) {
            this.token = token;
            // A null token does not delete anything; it stores an empty Token stamped with the
            // current time, the same as clearAccount.
            if (this.token != null) {
                JSONObject jsonObject = this.token.convert2Json();
                // When convert2Json returns null, the field changes but neither the file nor
                // SharedStore is written.
                if (null != jsonObject) {
                    //更新token文件
                    FileUtils2.writeFile(storagePaths.getTokenFile(context).getAbsolutePath(),
                            jsonObject.toString(), false);
                    //更新缓存数据
                    SharedStore.put(context, storagePaths.getTokenKey(), jsonObject.toString());
                    Logger.info("UserMgr", "save token finish %s", this.token);
                }
            } else {
                try {
                    Token nToken = new Token();
                    nToken.setTokenTime(System.currentTimeMillis());
                    JSONObject jsonObject = nToken.convert2Json();
                    String tokenStr = jsonObject.toString();

                    //更新token文件
                    FileUtils2.writeFile(storagePaths.getTokenFile(context).getAbsolutePath(), tokenStr, false);
                    //更新缓存数据
                    SharedStore.put(context, storagePaths.getTokenKey(), tokenStr);

                    Logger.info("UserMgr", "clear token finish");
                } catch (Exception e) {
                    //Token 转换异常
                    Logger.error("UserMgr", e, "clear token bean exception");
                    //先删除文件
                    FileUtils2.deleteFile(storagePaths.getTokenFile(context).getAbsolutePath());
                    SharedStore.put(context, storagePaths.getTokenKey(), null);

                }
            }
        }
    }

    /**
     * 保存用户信息到本地
     *
     * @param user 对象
     */
    public void saveUser(UserBean user) {
        // Not synchronized, and a null user deletes the file and the SharedStore entry.
        this.user = user;
        if (this.user != null) {
            JSONObject jsonObject = this.user.convert2Json();
            // As with saveToken, a null JSON conversion leaves the file and SharedStore untouched.
            if (null != jsonObject) {
                //更新用户文件
                FileUtils2.writeFile(storagePaths.getUserFile(context).getAbsolutePath(),
                        jsonObject.toString(), false);
                //更新缓存数据
                SharedStore.put(context, storagePaths.getUserKey(), jsonObject.toString());
                Logger.info("UserMgr", "save user finish %s", this.user);
            }
        } else {
            //先删除文件
            FileUtils2.deleteFile(storagePaths.getUserFile(context).getAbsolutePath());
            SharedStore.put(context, storagePaths.getUserKey(), null);
            Logger.info("UserMgr", "clear user finish");
        }
    }
}
