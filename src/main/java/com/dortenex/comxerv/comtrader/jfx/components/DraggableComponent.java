package com.dortenex.comxerv.comtrader.jfx.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a draggable component.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DraggableComponent {

    /**
     * Specifies the user roles for which this component is available.
     */
    String[] forUserWithUserRole() default {};

    /**
     * Specifies if the data shown by this component can be displayed to non-authenticated users.
     */
    boolean hasPublicAccess() default false;

    /**
     * The name of this component.
     */
    String nameKey();

    /**
     * The description text for the user.
     *
     * This description should say that this component provides some information,
     * so that the user understands better what kind of information he will be working with.
     */
    String descriptionKey() default "";

    /**
     * The description text for the admin.
     *
     * This description should contain more technical details, such as what data are
     * displayed and how to configure this component for optimal UX.
     */
    String adminDescriptionKey() default "";
}
