package com.sap.ctc.util.additional.services.as;

import annotation.ctc;

import com.sap.ctc.util.additional.AdditionalConfig;
import com.sap.ctc.util.infra.ConfigLibException;
import com.sap.ctc.util.infra.EngineStateException;
import com.sap.ctc.util.lib.engine.MBeanAgent;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * <code>EngineMonitoring</code> is used to activate the heart beat application.
 * Once <code>activateHeartbeat</code> method is called, customizing for the
 * application <code>sap.com/com.sap.engine.heartbeat</code> is retrieved from 
 * the server and saved in the CCMS agent.
 * <ul>
 * <li>Method activateHeartbeat() is declared as a CTC method.</li>
 * </ul>
 */
public class EngineMonitoring extends AdditionalConfig {

////////////////////////////////////////////////////////////////////////////////
//  Implementation of the business interface
////////////////////////////////////////////////////////////////////////////////
  /** 
   * This method retrieves customizing from the application 
   * <code>sap.com/com.sap.engine.heartbeat</code>. Customizing is then saved in 
   * the Heart Beat object in the CCMS agent.  
   * @throws ConfigLibException: in case any problem occurs during the 
   * execution
   */
  @ctc
  public void activateHeartbeat() throws ConfigLibException {
    // Method name used for tracing
    final String METHOD = "activateHeartbeat()";
    // Any Exception, including an EngineStateException from the lookup or a ClassCastException
    // from a cast, goes to dispatchException; any Error goes to dispatchError.
    try {
      LOCATION.entering(METHOD);
      // Initialization part 
      final MBeanAgent agent = new MBeanAgent();
      // The lookup comes first, so no operation is invoked when the monitor MBean is absent.
      final ObjectName monitorObjectName = queryMonitorObjectName(agent, METHOD);
      // Internal part
      // Get customization for application sap.com/com.sap.engine.heartbeat
      String app = "sap.com/com.sap.engine.heartbeat";
      // The signature array must list the operation's parameter types for the MBean to resolve it;
      // a non-String result fails the cast and goes to dispatchException.
      String customizingText = (String)agent.invoke(monitorObjectName, "getCustomizing", new Object[]{app}, new Class[]{String.class});
      LOCATION.logT(100, METHOD, "Customizing text for application '"+app+"' is retrieved");
      
      // Save customizing in CCMS agent
      agent.invoke(monitorObjectName, "saveCustomizingInCCMSAgent", new Object[]{app, customizingText}, new Class[]{String.class, String.class});
      LOCATION.logT(100, METHOD, "Customizing for application '"+app+"' is saved in CCMS agent");
      
      // The application name fills the message argument of the text taken from the registered
      // AdditionalBundle.
      CATEGORY.logT(300, LOCATION, METHOD, getResourceBundleText("monitoring.heartbeatActivated"), new Object[]{app});
      // Finalization part
      LOCATION.exiting(METHOD);
    } catch (Exception e) {
      // The helper returns the exception and it is thrown here, so the compiler sees that no path
      // falls through.
      throw dispatchException(e, METHOD);
    } catch (Error e) {
      throw dispatchError(e, METHOD);
    } 
  }

  /** 
   * This method returns the customizing text used by application with name <code>appName</code>.
   * @param appName: the application whose customizing is retrieved; it must not be empty or null. 
   * @return the application customizing text.
   * @throws ConfigLibException: in case any problem occurs during the 
   * execution
   */
  @ctc
  public String getApplicationCustomizing(String appName) throws ConfigLibException {
    // Input validation
    if (appName == null || appName.length() == 0) throw new IllegalArgumentException("Application name cannot be null or empty");
    // Method name used for tracing
    final String METHOD = "getApplicationCustomizing(String appName)";
    // Validation sits before this try, so a null or empty name reaches the caller as a plain
    // IllegalArgumentException, without an entering trace and without going through
    // dispatchException.
    try {
      LOCATION.entering(METHOD, new Object[]{appName});
      // Initialization part
      final MBeanAgent agent = new MBeanAgent();
      final ObjectName monitorObjectName = queryMonitorObjectName(agent, METHOD);
      // Internal part
      // Get customization for application appName
      String customizingText = (String)agent.invoke(monitorObjectName, "getCustomizing", new Object[]{appName}, new Class[]{String.class});
      LOCATION.logT(100, METHOD, "Customizing text for application '"+appName+"' is retrieved");
      
      CATEGORY.logT(300, LOCATION, METHOD, getResourceBundleText("monitoring.customizingRetrieved"), new Object[]{appName});

      // Finalization part
      LOCATION.exiting(METHOD);
      // The exiting trace is written only on success, never on the exception paths.
      return customizingText;
    } catch (Exception e) {
      throw dispatchException(e, METHOD);
    } catch (Error e) {
      throw dispatchError(e, METHOD);
    } 
  }

////////////////////////////////////////////////////////////////////////////////
//  Implementation of the private helper methods
////////////////////////////////////////////////////////////////////////////////

  /**
   * Looks up the object name of the monitor service MBean.
   */
  private ObjectName queryMonitorObjectName(MBeanAgent agent, String METHOD) throws MalformedObjectNameException, EngineStateException {
    if (agent == null) throw new NullPointerException("MBean agent cannot be null");
    // In a JMX pattern, the "*" domain and the trailing ",*" accept any domain and any extra key
    // properties; only name and j2eeType must match.
    String pattern = "*:name=monitor,j2eeType=SAP_J2EEServiceRuntimePerNode,*";
    // Check if monitor MBean is available
    ObjectName monitorObjectName = agent.queryFirstName(pattern);
    // A null result means no MBean matched the pattern.
    if (monitorObjectName == null) throw new EngineStateException("Monitor MBean not found");
    LOCATION.logT(100, METHOD, "Monitor MBean is found");
    return monitorObjectName;
  }

}
