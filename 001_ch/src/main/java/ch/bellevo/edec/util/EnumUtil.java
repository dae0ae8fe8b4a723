package ch.bellevo.edec.util;

/**
 * Looks up enum constants by name.
 */
public class EnumUtil {

    /**
     * Returns the constant of the given enum type whose name equals name exactly, or defaultValue
     * when name is null or no constant has that name.
     */
    public static <E extends Enum<E>> E getEnum(Class<E> type, String name, E defaultValue) {
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        return defaultValue;
    }
}
