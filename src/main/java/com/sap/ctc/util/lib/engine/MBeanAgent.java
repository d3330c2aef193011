package com.sap.ctc.util.lib.engine;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Iterator;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Access to the MBeans of the engine that the CTC methods run in, which is
 * the JVM's platform MBeanServer.
 */
public class MBeanAgent {

  private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();

  /**
   * Returns the first name that matches the JMX pattern, or null when none does.
   */
  public ObjectName queryFirstName(String pattern) throws MalformedObjectNameException {
    Iterator<ObjectName> names = server.queryNames(new ObjectName(pattern), null).iterator();
    return names.hasNext() ? names.next() : null;
  }

  /**
   * Invokes the operation with the class names of the signature and returns its result.
   */
  public Object invoke(ObjectName name, String operation, Object[] params, Class[] signature) throws JMException {
    String[] types = Arrays.stream(signature).map(Class::getName).toArray(String[]::new);
    return server.invoke(name, operation, params, types);
  }

}
