// Stand-in for the outside vg.core library, which no registry serves: only the member this project calls.
package vg.core.common;

public class StringUtils {

    public static boolean isBlank(String value) {
        return org.apache.commons.lang3.StringUtils.isBlank(value);
    }
}
