package com.sap.ctc.util.infra;

import java.text.MessageFormat;

/**
 * The log of a config object: a message is a pattern that its arguments fill,
 * as {0}, written through the location of the config object.
 */
public class Category {

  public void logT(int severity, Location location, String method, String text, Object[] args) {
    location.logT(severity, method, MessageFormat.format(text, args));
  }

}
