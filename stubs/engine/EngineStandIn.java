/*
 * Stand-in for the engine and the configuration framework, which are not rebuilt here.
 * The engine's monitor service is an MBean over a folder: an application's customizing
 * is the file <folder>/<app>, and what is saved in the CCMS agent goes to <folder>/ccms/<app>.
 * main plays the framework: it calls one @ctc method of EngineMonitoring.
 */
package engine;

import annotation.ctc;
import com.sap.ctc.util.additional.services.as.EngineMonitoring;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.management.JMException;
import javax.management.ObjectName;

public class EngineStandIn {

  public interface MonitorServiceMBean {
    String getCustomizing(String app) throws IOException;
    void saveCustomizingInCCMSAgent(String app, String text) throws IOException;
  }

  public static class MonitorService implements MonitorServiceMBean {
    private final Path folder;

    public MonitorService(Path folder) {
      this.folder = folder;
    }

    public String getCustomizing(String app) throws IOException {
      return Files.readString(folder.resolve(app));
    }

    public void saveCustomizingInCCMSAgent(String app, String text) throws IOException {
      Path file = folder.resolve("ccms").resolve(app);
      Files.createDirectories(file.getParent());
      Files.writeString(file, text);
    }
  }

  /** The name of the monitor service, which the monitor pattern matches */
  public static final String NAME = "standin:name=monitor,j2eeType=SAP_J2EEServiceRuntimePerNode";

  public static void register(Path folder) throws JMException {
    ManagementFactory.getPlatformMBeanServer().registerMBean(new MonitorService(folder), new ObjectName(NAME));
  }

  public static void unregister() throws JMException {
    ManagementFactory.getPlatformMBeanServer().unregisterMBean(new ObjectName(NAME));
  }

  /** Arguments: folder method [arguments...] */
  public static void main(String[] args) throws Throwable {
    register(Path.of(args[0]));
    for (Method method : EngineMonitoring.class.getMethods()) {
      if (!method.getName().equals(args[1]) || !method.isAnnotationPresent(ctc.class)) continue;
      try {
        Object result = method.invoke(new EngineMonitoring(), (Object[]) Arrays.copyOfRange(args, 2, args.length));
        if (result != null) System.out.println(result);
        return;
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
    throw new NoSuchMethodException("No @ctc method " + args[1]);
  }

}
