/*
 * Receives the partial password after each change, then the check result.
 */
package cn.mellator.zt360.widget.keyword;

public interface IPasswordKeyword {

    void onPassword(String password);

    void correct();

    void incorrect();
}
