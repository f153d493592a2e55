/*
 * Guice module that picks the profile and log service implementations behind the remote service
 * interfaces. The choice is made once, while the injector is being built.
 */
package com.dortenex.comxerv.comtrader.module;

import com.dortenex.comxerv.comtrader.service.performancemonitoring.LocalAndRemoteLogService;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.LocalLogService;
import com.dortenex.comxerv.comtrader.service.profile.LocalAndRemoteProfileService;
import com.dortenex.comxerv.comtrader.service.profile.LocalProfileService;
import com.dortenex.comxerv.comtrader.util.RemoteServiceUtil;
import com.dortenex.m7.comtrader.remote.log.v2.LogService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileService;
import com.google.inject.AbstractModule;

public class RemoteServiceModule extends AbstractModule
{
   @Override
   protected void configure()
   {
      // The check runs only when the module is configured, so changing the setting later has no
      // effect on an injector that already exists; the else branch binds the local
      // implementations.
      if (new RemoteServiceUtil().useRemoteServices())
      {
         // Bind combined local and remote implementations
         bind(ProfileService.class).to(LocalAndRemoteProfileService.class);
         bind(LogService.class).to(LocalAndRemoteLogService.class);
      }
      else
      {
         bind(ProfileService.class).to(LocalProfileService.class);
         bind(LogService.class).to(LocalLogService.class);
      }
   }
}
