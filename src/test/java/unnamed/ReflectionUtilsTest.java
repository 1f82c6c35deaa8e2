/*
 * Checks that ReflectionUtils.setFieldValue reaches a private field declared in a superclass when
 * given a subclass instance, and that an unknown field name throws IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReflectionUtilsTest {
    static class Base {
        private String name = "old";
    }

    static class Child extends Base {
    }

    @Test
    public void setsPrivateInheritedFieldAndRefusesUnknownOne() throws Exception {
        Child child = new Child();
        ReflectionUtils.setFieldValue(child, "name", "new");
        java.lang.reflect.Field f = Base.class.getDeclaredField("name");
        f.setAccessible(true);
        assertEquals("new", f.get(child));
        assertThrows(IllegalArgumentException.class, () -> ReflectionUtils.setFieldValue(child, "missing", 1));
    }
}
