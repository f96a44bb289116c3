package nc.core.systemutil.utils;

public class ViewTypeUtils {

    /**
     * View types are bit flags: true when viewType holds every bit of flag.
     */
    public static boolean hasViewType(int viewType, int flag) {
        return (viewType & flag) == flag;
    }
}
