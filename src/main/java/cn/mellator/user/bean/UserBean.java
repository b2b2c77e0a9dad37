/*
 * Holds a user's name, face image path, email name and short name. The class converts these to and
 * from JSONObject and passes them through Parcel. The JSON form carries all four fields. The
 * Parcel form carries only userName and userFacePath, so the other two are null in an instance
 * built from a Parcel.
 */
package cn.mellator.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import util.Logger;

public class UserBean implements Parcelable {

    private static final String TAG = "UserBean";

    private String userName;
    private String userFacePath;
    private String emailName;
    private String shortName;

    public UserBean() {
    }

    /**
     * Reads the two strings in the same order that writeToParcel writes them. emailName and
     * shortName are left null here.
     */
    public UserBean(Parcel in) {
        userName = in.readString();
        userFacePath = in.readString();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * Any key missing from data becomes "", not null. The email is stored through setEmail into
     * emailName, which convert2Json writes back under the "emailName" key.
     */
    public static UserBean json2Bean(JSONObject data){
        String userName = data.optString("userName");
        String userFacePath = data.optString("userFacePath");
        String emailName = data.optString("emailName");
        String shortName = data.optString("shortName");
        return new UserBean()
                .setUserName(userName)
                .setUserFacePath(userFacePath)
                .setEmail(emailName)
                .setShortName(shortName);
    }

    /**
     * On a JSONException the error is logged under the tag "getUser" and null is returned.
     */
    public JSONObject convert2Json() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("userFacePath", userFacePath);
            jsonObject.put("emailName", emailName);
            jsonObject.put("shortName", shortName);
            return jsonObject;
        } catch (JSONException e) {
            Logger.error(TAG, e, "getUser");
        }
        return null;
    }

    public String getEmailName() {
        return emailName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getUserFacePath() {
        return userFacePath;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The setters return this so that json2Bean can chain them.
     */
    public UserBean setEmail(String email) {
        this.emailName = email;
        return this;
    }

    public UserBean setShortName(String shortName) {
        this.shortName = shortName;
        return this;
    }

    public UserBean setUserFacePath(String userFacePath) {
        this.userFacePath = userFacePath;
        return this;
    }

    public UserBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public String toString() {
        return "UserBean{" +
                "userName='" + userName + '\'' +
                ", userFacePath='" + userFacePath + '\'' +
                ", emailName='" + emailName + '\'' +
                ", shortName='" + shortName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the Parcel must be written here and read in UserBean(Parcel) in the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(userFacePath);
    }

}
