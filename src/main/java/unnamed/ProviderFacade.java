/*
 * Static front that sends every lookup (serializers, adapters, mappers, readers, writers, and type
 * or key names) to one ProviderFactory. That factory is chosen once, when the class initializes.
 * The extended factory is created by reflection when possible, and the base factory is used
 * otherwise; every method then shares that single instance.
 */
package unnamed;

public class ProviderFacade {
    public static final ProviderFactory factory;
    public static final ClassAdapter[] emptyArray;

    static {
        ProviderFactory localFactory = null;
        try {
            // never runs; lets the catch clause below name ClassNotFoundException
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // If the extended class cannot be cast or instantiated, the exception is swallowed.
            // localFactory then stays null, which triggers the fallback below.
            localFactory = (ProviderFactory) ExtendedProviderFactory.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        factory = localFactory != null ? localFactory : new ProviderFactory();
        // A single shared zero-length array, kept for reuse.
        emptyArray = new ClassAdapter[0];
    }

    public static Serializer getSerializer(SerializerSpec value) {
        return factory.getSerializer(value);
    }

    public static ClassAdapter getArrayAdapter(Class elementClass) {
        return factory.getArrayAdapter(elementClass);
    }

    public static TypeAdapter getDefaultAdapter(Class typeClass) {
        return factory.getAdapter(typeClass, "");
    }

    public static TypeAdapter getAdapter(Class typeClass, String value) {
        return factory.getAdapter(typeClass, value);
    }

    public static Mapper getMapper(MapperSpec value) {
        return factory.getMapper(value);
    }

    public static ValueReader getReader(ReaderSpec value) {
        return factory.getReader(value);
    }

    public static ValueWriter getWriter(WriterSpec value) {
        return factory.getWriter(value);
    }

    public static String getTypeName(TypeNameSource value) {
        return factory.getTypeName(value);
    }

    public static String getKeyName(KeyNameSource value) {
        return factory.getKeyName(value);
    }
}
