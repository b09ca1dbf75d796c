// Stand-in for the zxt DLNA module (not served): a UPnP media renderer device on jUPnP, with the AVTransport and
// ConnectionManager services that a control point drives; a cast (SetAVTransportURI, then Play) is posted on the
// app's RxBus as a RenderPlayerEvent (its title from the DIDL-Lite metadata, its address, resource "app").
package com.zxt.dlna.dmr;

import android.content.Context;

import com.zxt.dlna.dmp.RenderPlayerEvent;

import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.jupnp.support.connectionmanager.ConnectionManagerService;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.lastchange.LastChangeAwareServiceManager;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;

import java.util.UUID;

import app.util.RxBus;

public class ZxtMediaRenderer {
    private final LocalDevice device;

    @SuppressWarnings("unchecked")
    public ZxtMediaRenderer(int version, String friendlyName, Context context) {
        LocalService<AVTransport> avTransport = new AnnotationLocalServiceBinder().read(AVTransport.class);
        avTransport.setManager(new LastChangeAwareServiceManager<>(avTransport, AVTransport.class, new AVTransportLastChangeParser()));
        LocalService<ConnectionManagerService> connectionManager = new AnnotationLocalServiceBinder().read(ConnectionManagerService.class);
        connectionManager.setManager(new DefaultServiceManager<>(connectionManager, ConnectionManagerService.class));
        // one renderer a UPnP stack: the same name in the same loaded app gives the same device
        UDN udn = new UDN(UUID.nameUUIDFromBytes((context.getPackageName() + friendlyName
                + System.identityHashCode(ZxtMediaRenderer.class)).getBytes()));
        try {
            device = new LocalDevice(new DeviceIdentity(udn), new UDADeviceType("MediaRenderer", version),
                    new DeviceDetails(friendlyName, new ManufacturerDetails("zxt"), new ModelDetails("MediaRenderer", "zxt DLNA renderer", "1")),
                    new LocalService[]{avTransport, connectionManager});
        } catch (ValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    public LocalDevice getDevice() {
        return device;
    }

    /** One transport (instance 0): keeps the address and metadata set, and hands the media on when played. */
    public static class AVTransport extends AbstractAVTransportService {
        private static final UnsignedIntegerFourBytes INSTANCE = new UnsignedIntegerFourBytes(0);
        private String uri, metaData = "";
        private TransportState state = TransportState.NO_MEDIA_PRESENT;

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{INSTANCE};
        }

        @Override
        public synchronized void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) {
            uri = currentURI;
            metaData = currentURIMetaData == null ? "" : currentURIMetaData;
            state = TransportState.STOPPED;
        }

        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) {
        }

        @Override
        public synchronized void play(UnsignedIntegerFourBytes instanceId, String speed) {
            if (uri == null) return;
            state = TransportState.PLAYING;
            RxBus.getInstance().post(new RenderPlayerEvent(title(metaData), uri, "app"));
        }

        /** The title of the first item of the DIDL-Lite metadata, or null. */
        private static String title(String didl) {
            try {
                DIDLContent content = new DIDLParser().parse(didl);
                return content.getItems().isEmpty() ? null : content.getItems().get(0).getTitle();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public synchronized void stop(UnsignedIntegerFourBytes instanceId) {
            if (uri != null) state = TransportState.STOPPED;
        }

        @Override
        public synchronized void pause(UnsignedIntegerFourBytes instanceId) {
            if (state == TransportState.PLAYING) state = TransportState.PAUSED_PLAYBACK;
        }

        @Override
        public synchronized MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            return uri == null ? new MediaInfo() : new MediaInfo(uri, metaData);
        }

        @Override
        public synchronized TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            return new TransportInfo(state);
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            return new PositionInfo();
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings();
        }

        @Override
        protected synchronized TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            return uri == null ? new TransportAction[0] : new TransportAction[]{TransportAction.Play, TransportAction.Stop, TransportAction.Pause};
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) {
        }

        @Override
        public void next(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
        }
    }
}
