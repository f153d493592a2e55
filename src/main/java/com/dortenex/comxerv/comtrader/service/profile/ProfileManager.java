/*
 * Keeps the signed-in user's profile in a single shared field and replaces it from worker-thread
 * tasks that load it from the profile service, create it there, reset it to defaults or import it
 * from a file. The identity (exchange id, user name, environment) comes from MasterLoginModel on
 * first load, and is copied from the current profile on later resets and imports. Save and export
 * first post a SaveConfigurationEvent on the caller's thread and only then serialize on the
 * executor. The default profile is read from a classpath resource or a file path, and a logout
 * clears the field.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.SaveConfigurationEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.thoughtworks.xstream.XStreamException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton public class ProfileManager {

	private static final Logger LOG = LoggerFactory.getLogger(ProfileManager.class);

	private final ProfileService profileService;
	private final EventBus eventBus;
	private final ExecutorService executorService;
	private final MessagePublisher messagePublisher;
	private final MasterLoginModel masterLoginModel;
	private final TimeService timeService;
	private final ProfileSerializer profileSerializer;
	private final UserAlertService userAlertService;

	private final FaultTolerantRemoteProfileService remoteProfileService;

	/**
	 * Volatile because executor tasks write it while UI code reads it through getCurrentProfile;
	 * it is null before the first load and after a LogoutEvent.
	 */
	private volatile UserProfile currentProfile;

	@Inject
	public ProfileManager(ProfileService profileService, EventBus eventBus,
			@WorkerExecutor ExecutorService executorService, MessagePublisher messagePublisher,
			MasterLoginModel masterLoginModel, TimeService timeService, ProfileSerializer profileSerializer,
			UserAlertService userAlertService, FaultTolerantRemoteProfileService remoteProfileService) {
		this.profileService = profileService;
		this.eventBus = eventBus;
		this.executorService = executorService;
		this.messagePublisher = messagePublisher;
		this.masterLoginModel = masterLoginModel;
		this.timeService = timeService;
		this.profileSerializer = profileSerializer;
		this.userAlertService = userAlertService;
		this.remoteProfileService = remoteProfileService;

		// Registration is what lets reset receive LogoutEvent posts on this bus.
		eventBus.register(this);
	}

	@Subscribe public void reset(LogoutEvent logoutEvent) {
		this.currentProfile = null;
	}

	public UserProfile getCurrentProfile() {
		return currentProfile;
	}

	public Future<UserProfile> loadProfile() {
		return executorService.submit(this::loadProfileInternal);
	}

	/**
	 * Runs on the worker thread; exceptions other than the three caught types propagate into the
	 * Future unchanged.
	 */
	private UserProfile loadProfileInternal() throws IOException {
		try {
			Profile profile = profileService.loadProfile(masterLoginModel.getExchangeId(),
					masterLoginModel.getMasterUsername(), masterLoginModel.getEnvironmentId());

			this.currentProfile = profileSerializer.getUserProfile(profile);
			this.currentProfile.setEnvironment(masterLoginModel.getEnvironmentId());
		} catch (ProfileServiceException | XStreamException | ClassCastException e) {
			LOG.error("Could not load profile.", e);
			// The dialog blocks this task until the user answers; declining rethrows, and
			// accepting falls back to the default profile stamped with the login identity.
			boolean loadDefault = userAlertService.showQuestionDialog(
					Util.getLabel("commons_error"), Util.getLabel("profile_corrupted_error"),
					UserAlertService.Flag.ERROR);

			if (!loadDefault) {
				throw e;
			}
			
			this.currentProfile = getDefaultProfile();
			this.currentProfile.setExchangeId(masterLoginModel.getExchangeId());
			this.currentProfile.setUserName(masterLoginModel.getMasterUsername());
			this.currentProfile.setEnvironment(masterLoginModel.getEnvironmentId());
		}
		return currentProfile;
	}

	/**
	 * Once setProfileResource has changed the resource, the remote store is bypassed entirely: the
	 * injected profile becomes current and is not created remotely.
	 */
	public Future<UserProfile> loadOrCreateProfile() {
		// in case of injecting profile, just create and return the injected one
		if (!DEFAULT_PROFILE_RESOURCE.equals(profileResource)) {
			return executorService.submit(() -> {
				this.currentProfile = getDefaultProfile();
				this.currentProfile.setExchangeId(masterLoginModel.getExchangeId());
				this.currentProfile.setUserName(masterLoginModel.getMasterUsername());
				this.currentProfile.setEnvironment(masterLoginModel.getEnvironmentId());
				return this.currentProfile;
			});
		}

		return executorService.submit(() -> {
			String exchangeId  = masterLoginModel.getExchangeId();
			String masterUsername = masterLoginModel.getMasterUsername();
			String environmentId = masterLoginModel.getEnvironmentId();

			// The existence check and the following load or create are separate remote calls made
			// within one task.
			if (profileService.profileExists(exchangeId, masterUsername, environmentId)) {
				LOG.info("Profile {}/{} exists, attempting to load it.", exchangeId, masterUsername);
				return loadProfileInternal();
			} else {
				LOG.info("Profile {}/{} does not exist.", exchangeId, masterUsername);
				return createNewProfile(exchangeId, masterUsername);
			}
		});
	}

	/**
	 * The remote create runs before the field is assigned, so if createProfile throws, the
	 * previous current profile stays in place.
	 */
	private UserProfile createNewProfile(String exchangeId, String masterUsername) throws IOException {
		LOG.info("Attempting to create a new default profile.");
		UserProfile userProfile = getDefaultProfile();
		userProfile.setExchangeId(exchangeId);
		userProfile.setUserName(masterUsername);
		userProfile.setEnvironment(masterLoginModel.getEnvironmentId());

		Profile profile = profileSerializer.getProfile(userProfile);
		profileService.createProfile(profile);
		this.currentProfile = userProfile;
		return currentProfile;
	}

	public Future<Boolean> checkProfileExists() {
		return executorService.submit(() -> profileService
				.profileExists(masterLoginModel.getExchangeId(), masterLoginModel.getMasterUsername(),
						masterLoginModel.getEnvironmentId()));
	}

	/**
	 * Requires an existing current profile to copy the identity from; any failure, including a
	 * missing profile, surfaces from Future.get as a wrapped ProfileServiceException of type
	 * IO_ERROR.
	 */
	public Future<UserProfile> loadDefaultProfile() {
		return executorService.submit(() -> {
			try {
				UserProfile userProfile = getDefaultProfile();
				userProfile.setExchangeId(currentProfile.getExchangeId());
				userProfile.setUserName(currentProfile.getUserName());
				userProfile.setEnvironment(currentProfile.getEnvironment());
				this.currentProfile = userProfile;
			} catch (Exception e) {
				throw new ProfileServiceException(ProfileServiceException.ErrorType.IO_ERROR,
						"Could not load default profile", e);
			}
			return currentProfile;
		});
	}

	/**
	 * Tries the classpath first, then a filesystem path, and throws IllegalArgumentException if
	 * neither is found; for example the default "/guisettings/defaultProfile.xml" resolves from
	 * the classpath, while a path found only on disk falls through to the file branch.
	 */
	protected UserProfile getDefaultProfile() throws IOException {
		// The lookup uses getClass() but the stream uses ProfileManager.class, so a subclass and
		// this class must resolve the path to the same resource.
		URL resourceUrl = getClass().getResource(profileResource);
		if (resourceUrl != null) {
			// found on the classpath, use the resource
			try(InputStream defaultProfileStream = ProfileManager.class.getResourceAsStream(profileResource)) {
				String defaultProfileData = IOUtils.toString(defaultProfileStream, StandardCharsets.UTF_8);
				return profileSerializer.loadExportedProfile(defaultProfileData);
			}
		}

		// otherwise try using it as filesystem path
		File profileFile = new File(profileResource);
		if (profileFile.isFile() && profileFile.canRead()) {
			try(InputStream defaultProfileStream = new FileInputStream(profileFile)) {
				String defaultProfileData = IOUtils.toString(defaultProfileStream, StandardCharsets.UTF_8);
				return profileSerializer.loadExportedProfile(defaultProfileData);
			}
		}

		throw new IllegalArgumentException("\"" + profileResource + "\" is not resource nor file");
	}

	/**
	 * Runs on the caller's thread: an empty profile is swapped in so the configuration gathered by
	 * the event lands in a throwaway object, and the backup is put back after the action.
	 */
	public void reloadUiWithoutSavingProfile(Runnable reloadUiAction) {
		UserProfile backup = this.currentProfile;
		this.currentProfile = new UserProfile();
		gatherConfiguration();
		reloadUiAction.run();
		this.currentProfile = backup;
	}

	/**
	 * The imported content passes through the serializer's migrations, while the exchange id, user
	 * name and environment are taken from the current profile, which must therefore be set.
	 */
	public Future<UserProfile> importProfile(File file) {
		return executorService.submit(() -> {
			try (FileInputStream inputStream = new FileInputStream(file)) {
				UserProfile importedProfile = profileSerializer.loadExportedProfile(
						IOUtils.toString(inputStream, StandardCharsets.UTF_8));
				importedProfile.setExchangeId(currentProfile.getExchangeId());
				importedProfile.setUserName(currentProfile.getUserName());
				importedProfile.setEnvironment(currentProfile.getEnvironment());
				this.currentProfile = importedProfile;
			} catch (Exception e) {
				throw new ProfileServiceException(ProfileServiceException.ErrorType.IO_ERROR,
						"Could not import profile", e);
			}
			return currentProfile;
		});
	}

	public Future<Void> exportProfile(File file) {
		// Gathering and copying happen on the caller's thread, so the worker serializes a snapshot
		// and later edits to the current profile do not reach the file.
		gatherConfiguration();
		UserProfile currentProfileCopy = new UserProfile(currentProfile);
		// The format version is set on the copy explicitly so that the exported XML records it and
		// an import can decide which migrations to apply.
		currentProfileCopy.setFormatVersion(currentProfile.getFormatVersion());
		return executorService.submit(() -> {
			try (FileOutputStream outputStream = new FileOutputStream(file)) {
				String profileContent = profileSerializer.getProfileContentForExport(currentProfileCopy);
				IOUtils.write(profileContent, outputStream, StandardCharsets.UTF_8);
				// Feedback is published on the FX thread because this code runs on the executor.
				FxUtil.runInFxThread(() -> {
					messagePublisher.publishMessage(Util.getLabel("feedback_profile_exported"), MessageSeverity.LOW);
				});
			} catch (IOException e) {
				String feedbackProfileExportFailed = Util.getLabel("feedback_profile_export_failed");
				LOG.error(feedbackProfileExportFailed, e);
				FxUtil.runInFxThread(() -> {
					messagePublisher.publishMessage(feedbackProfileExportFailed, MessageSeverity.ERROR);
				});
				// The failure is already shown to the user; it is also rethrown so callers of
				// Future.get see it.
				throw new ProfileServiceException(ProfileServiceException.ErrorType.IO_ERROR,
						feedbackProfileExportFailed, e);
			}
			return null;
		});
	}

	private void gatherConfiguration() {
		eventBus.post(new SaveConfigurationEvent());
	}

	/**
	 * Unlike export, the task reads currentProfile when it runs, not a copy taken at submit time.
	 */
	public Future<Void> saveProfile() {
		gatherConfiguration();
		return executorService.submit(() -> {
			// The save timestamp is set before serialization so that it is stored with the
			// profile.
			currentProfile.setLastProfileSaveTimeStamp(timeService.getLocalTime().getMillis());
			profileService.storeProfile(profileSerializer.getProfile(currentProfile));
			return null;
		});
	}

	/**
	 * Holds either a classpath path or a filesystem path; any value other than the default also
	 * makes loadOrCreateProfile skip the remote store.
	 */
	@VisibleForTesting private String profileResource = DEFAULT_PROFILE_RESOURCE;	

	private static final String DEFAULT_PROFILE_RESOURCE = "/guisettings/defaultProfile.xml";

	@VisibleForTesting public void setProfileResource(String profileResource) {
		this.profileResource = profileResource;
	}
	
	/**
	 * Combines the given user name with the current profile's exchange id and environment, so a
	 * current profile must be loaded.
	 */
	@VisibleForTesting public boolean remoteProfileExists(String userName) {
		return remoteProfileService.profileExists(currentProfile.getExchangeId(), userName,
				currentProfile.getEnvironment());
	}
}
