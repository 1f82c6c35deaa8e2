/*
 * Sets a field by name through reflection, searching the target's runtime class and then each
 * superclass, and forcing access when the field is not public.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionUtils
{
	public static void setFieldValue(Object target, String name, Object value)
	{
		Field field = findField(target, name);
		if (field == null) {
			throw new IllegalArgumentException("Could not find field [" + name + "] on target [" + target
			        + "]");
		}

		makeAccessible(field);
		try {
			field.set(target, value);
		} catch (IllegalAccessException e) {
			// IllegalAccessException is rethrown unchecked, keeping the cause.
			throw new IllegalStateException("Could not set field [" + name + "] on target [" + target + "]", e);
		}
	}

	protected static Field findField(Object target, String name)
	{
		return findFieldInHierarchy(target.getClass(), name);
	}

	protected static Field findFieldInHierarchy(Class clazz, String name)
	{
		// Object's own fields are never searched. The first declaring class wins, so a subclass
		// field shadows a same-named superclass field.
		while (clazz != Object.class) {
			try {
				return clazz.getDeclaredField(name);
			} catch (NoSuchFieldException ex) {
				// Continue until it's found or we're at Object.
				clazz = clazz.getSuperclass();
			}
		}

		return null;
	}

	protected static void makeAccessible(Field field)
	{
		if (!Modifier.isPublic(field.getModifiers())
		        || !Modifier.isPublic(field.getDeclaringClass().getModifiers())) {
			field.setAccessible(true);
		}
	}
}
