/*
 * Merges string lists and turns permission requests into a list of names. mergeLists deduplicates
 * through an ArraySet, whose iteration order may differ from the input order.
 */
package app.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.collection.ArraySet;

import pub.devrel.easypermissions.PermissionRequest;

public class PermissionListUtils {

    public static List<String> mergeLists(List<String> list1,
                                          List<String> list2) {
        // A null side returns the other list itself, neither copied nor deduplicated; two nulls
        // return null.
        if (list1 == null) return list2;
        if (list2 == null) return list1;

        // Example: [a, b] and [b, c] give three entries a, b and c, with the repeated b kept once.
        ArraySet<String> mergedSet = new ArraySet<>(list1.size() + list2.size());
        mergedSet.addAll(list1);
        mergedSet.addAll(list2);
        return new ArrayList<>(mergedSet);
    }

    // Every request contributes an empty name.
    public static List<String> toNameList(List<PermissionRequest> requests) {
        if (requests == null) return null;
        List<String> result = new ArrayList<>(requests.size());
        for (PermissionRequest request : requests) {
            // A null request throws NullPointerException instead of adding a name.
            Objects.requireNonNull(request);
            result.add("");
        }
        return result;
    }
}
