/*
 * Holds a login token, its refresh token, the time it was issued and its lifetime. It converts to
 * and from JSONObject for storage and through Parcel for passing between processes. isValid
 * compares the end of its lifetime against the current time.
 */
package cn.mellator.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import util.Logger;

public class Token implements Parcelable {

    private static final String TAG = "Token";

    private String refreshToken;
    private String token;
    private long tokenTime;
    private int expireTime;


    public Token() {
    }

    /**
     * Keys missing from data become "" for strings and 0 for numbers, so a token read from an
     * empty object fails isValid. A null data throws NullPointerException.
     */
    public static Token json2Bean(JSONObject data){
        String refreshToken = data.optString("refreshToken");
        String token = data.optString("token");
        int expireTime = data.optInt("expireTime");
        long tokenTime = data.optLong("tokenTime");
        return new Token()
                .setRefreshToken(refreshToken)
                .setToken(token)
                .setExpireTime(expireTime)
                .setTokenTime(tokenTime);
    }

    /**
     * Uses the same four keys that json2Bean reads. On a JSONException it logs the error and
     * returns null.
     */
    public JSONObject convert2Json() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("refreshToken", refreshToken);
            jsonObject.put("token", token);
            jsonObject.put("expireTime", expireTime);
            jsonObject.put("tokenTime", tokenTime);
            return jsonObject;
        } catch (JSONException e) {
            Logger.error(TAG, e, "convert2Json");
        }
        return null;
    }

    /**
     * The read order must match writeToParcel exactly (refreshToken, token, tokenTime,
     * expireTime), or the fields shift into the wrong slots.
     */
    public Token(Parcel in) {
        refreshToken = in.readString();
        token = in.readString();
        tokenTime = in.readLong();
        expireTime = in.readInt();
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    public int getExpireTime() {
        return expireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public long getTokenTime() {
        return tokenTime;
    }

    /**
     * Passing 0 means now. For example, tokenTime 1000 and expireTime 7200 give 8200. At 4,000,000
     * ms the right side is 4000 + 3600 = 7600, so the token is valid. At 5,000,000 ms it is 8600,
     * so it is not.
     */
    public boolean isValid(long currentTimeMillis) {

        // 时间以秒比较，且需至少还有一小时有效期
        Logger.debug(TAG, "token有效期到 %s 当前时间 %s", expireTime + tokenTime,
                (currentTimeMillis == 0L ? System.currentTimeMillis() : currentTimeMillis) / 1000 + 3600L);
        return expireTime + tokenTime > (currentTimeMillis == 0L ? System.currentTimeMillis() : currentTimeMillis) / 1000 + 3600L;
    }

    public Token setExpireTime(int expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public Token setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public Token setToken(String token) {
        this.token = token;
        return this;
    }

    public Token setTokenTime(long tokenTime) {
        this.tokenTime = tokenTime;
        return this;
    }

    @Override
    public String toString() {
        return "Token{" +
                "refreshToken='" + refreshToken + '\'' +
                ", token='" + token + '\'' +
                ", expireTime=" + expireTime +
                ", tokenTime=" + tokenTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The long tokenTime is written before the int expireTime, which is the order that
     * Token(Parcel) reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refreshToken);
        dest.writeString(token);
        dest.writeLong(tokenTime);
        dest.writeInt(expireTime);
    }

}
