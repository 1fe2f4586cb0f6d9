/*
 * Formats doubles with a DoubleFormatter built once from val$format, or with String.valueOf when
 * val$format is null.
 */
package cern.colt.matrix.impl;

import format.DoubleFormatter;

class FormerFactory$1 implements Former {
   private DoubleFormatter formatter;
   private final String val$format;
   private final FormerFactory this$0;

   FormerFactory$1(FormerFactory factory, String format) {
      this.this$0 = factory;
      this.val$format = format;
      this.formatter = this.val$format != null?new DoubleFormatter(this.val$format):null;
   }

   @Override
   public String form(double value) {
      String result = null;
      // value == value is false only for NaN, so NaN and both infinities bypass the formatter and
      // print as "NaN" or "Infinity".
      if(this.formatter != null && value != Double.POSITIVE_INFINITY && value != Double.NEGATIVE_INFINITY && value == value) {
         result = this.formatter.format(value);
      } else {
         result = String.valueOf(value);
      }

      return result;
   }
}
