/*
 * Supplies text for JavaFX controls that show DisplayName objects by returning each one's display
 * name; null becomes null, and parsing text back throws UnsupportedOperationException.
 */
package com.dortenex.comxerv.comtrader.jfx.util.converter;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import javafx.util.StringConverter;

public class DisplayNameConverter<T extends DisplayName> extends StringConverter<T>
{
   @Override
   public String toString(T object)
   {
      if (object != null)
      {
         return object.getDisplayName();
      }
      else
      {
         return null;
      }
   }

   @Override
   public T fromString(String string)
   {
      throw new UnsupportedOperationException();
   }
}
