/*
 * Callback that receives the text of a pressed key.
 */
package cn.mellator.zt360.widget.keyword;

public interface IKey {

    void onValue(String value);
}
