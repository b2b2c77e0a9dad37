package app.compat;

/**
 * The item type ActivityStateHelper.toBundles takes; nothing reads it, so it declares no members.
 */
public class SavedStateItem {
}
