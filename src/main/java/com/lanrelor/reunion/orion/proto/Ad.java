package com.lanrelor.reunion.orion.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Ad {
    private static Descriptors.Descriptor internal_static_ProtoAd_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ProtoAd_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private Ad() {
    }

    static {
        String[] descriptorData = new String[]{"\n\u0014proto/orion/ad.proto\"¥\u0001\n\u0007ProtoAd\u0012\u000e\n\u0006sdkVer\u0018\u0001 \u0002(\t\u0012\u000f\n\u0007mediaId\u0018\u0002 \u0002(\u0005\u0012\u0014\n\flocalMediaId\u0018\u0003 \u0001(\u0005\u0012\u001a\n\u0012secondaryChannelId\u0018\u0004 \u0001(\t\u0012\f\n\u0004adId\u0018\u0005 \u0002(\u0005\u0012\u000f\n\u0007options\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007clickId\u0018\u0007 \u0001(\t\u0012\u0017\n\u000fmediaAppChannel\u0018\b \u0001(\tB\u001f\n\u0019com.gaia.orion.core.protoB\u0002Ad"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Ad.descriptor = root;
                Ad.internal_static_ProtoAd_descriptor = Ad.getDescriptor().getMessageTypes().get(0);
                Ad.internal_static_ProtoAd_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(Ad.internal_static_ProtoAd_descriptor, new String[]{"SdkVer", "MediaId", "LocalMediaId", "SecondaryChannelId", "AdId", "Options", "ClickId", "MediaAppChannel"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface ProtoAdOrBuilder extends MessageOrBuilder {
        boolean hasSdkVer();

        String getSdkVer();

        ByteString getSdkVerBytes();

        boolean hasMediaId();

        int getMediaId();

        boolean hasLocalMediaId();

        int getLocalMediaId();

        boolean hasSecondaryChannelId();

        String getSecondaryChannelId();

        ByteString getSecondaryChannelIdBytes();

        boolean hasAdId();

        int getAdId();

        boolean hasOptions();

        String getOptions();

        ByteString getOptionsBytes();

        boolean hasClickId();

        String getClickId();

        ByteString getClickIdBytes();

        boolean hasMediaAppChannel();

        String getMediaAppChannel();

        ByteString getMediaAppChannelBytes();
    }

    public static final class ProtoAd extends GeneratedMessage implements ProtoAdOrBuilder {
        public static final int SDKVER_FIELD_NUMBER = 1;
        public static final int MEDIAID_FIELD_NUMBER = 2;
        public static final int LOCALMEDIAID_FIELD_NUMBER = 3;
        public static final int SECONDARYCHANNELID_FIELD_NUMBER = 4;
        public static final int ADID_FIELD_NUMBER = 5;
        public static final int OPTIONS_FIELD_NUMBER = 6;
        public static final int CLICKID_FIELD_NUMBER = 7;
        public static final int MEDIAAPPCHANNEL_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        private static final ProtoAd defaultInstance = new ProtoAd(true);
        public static Parser<ProtoAd> PARSER = new AbstractParser<ProtoAd>() {
            public Ad.ProtoAd parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Ad.ProtoAd(input, extensionRegistry);
            }
        };
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Object sdkVer_;
        private int mediaId_;
        private int localMediaId_;
        private Object secondaryChannelId_;
        private int adId_;
        private Object options_;
        private Object clickId_;
        private Object mediaAppChannel_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private ProtoAd(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ProtoAd(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public Parser<ProtoAd> getParserForType() {
            return PARSER;
        }

        public static ProtoAd getDefaultInstance() {
            return defaultInstance;
        }

        public ProtoAd getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ProtoAd(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 1;
                            this.sdkVer_ = input.readBytes();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.mediaId_ = input.readInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.localMediaId_ = input.readInt32();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.secondaryChannelId_ = input.readBytes();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.adId_ = input.readInt32();
                            break;
                        case 50:
                            this.bitField0_ |= 32;
                            this.options_ = input.readBytes();
                            break;
                        case 58:
                            this.bitField0_ |= 64;
                            this.clickId_ = input.readBytes();
                            break;
                        case 66:
                            this.bitField0_ |= 128;
                            this.mediaAppChannel_ = input.readBytes();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Ad.internal_static_ProtoAd_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Ad.internal_static_ProtoAd_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoAd.class, Builder.class);
        }

        public boolean hasSdkVer() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getSdkVer() {
            Object ref = this.sdkVer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sdkVer_ = s;
                }

                return s;
            }
        }

        public ByteString getSdkVerBytes() {
            Object ref = this.sdkVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sdkVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasMediaId() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getMediaId() {
            return this.mediaId_;
        }

        public boolean hasLocalMediaId() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getLocalMediaId() {
            return this.localMediaId_;
        }

        public boolean hasSecondaryChannelId() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getSecondaryChannelId() {
            Object ref = this.secondaryChannelId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.secondaryChannelId_ = s;
                }

                return s;
            }
        }

        public ByteString getSecondaryChannelIdBytes() {
            Object ref = this.secondaryChannelId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.secondaryChannelId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasAdId() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getAdId() {
            return this.adId_;
        }

        public boolean hasOptions() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getOptions() {
            Object ref = this.options_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.options_ = s;
                }

                return s;
            }
        }

        public ByteString getOptionsBytes() {
            Object ref = this.options_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.options_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasClickId() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getClickId() {
            Object ref = this.clickId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.clickId_ = s;
                }

                return s;
            }
        }

        public ByteString getClickIdBytes() {
            Object ref = this.clickId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clickId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasMediaAppChannel() {
            return (this.bitField0_ & 128) == 128;
        }

        public String getMediaAppChannel() {
            Object ref = this.mediaAppChannel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.mediaAppChannel_ = s;
                }

                return s;
            }
        }

        public ByteString getMediaAppChannelBytes() {
            Object ref = this.mediaAppChannel_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mediaAppChannel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.sdkVer_ = "";
            this.mediaId_ = 0;
            this.localMediaId_ = 0;
            this.secondaryChannelId_ = "";
            this.adId_ = 0;
            this.options_ = "";
            this.clickId_ = "";
            this.mediaAppChannel_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasSdkVer()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasMediaId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasAdId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getSdkVerBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.mediaId_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.localMediaId_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getSecondaryChannelIdBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.adId_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.getOptionsBytes());
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, this.getClickIdBytes());
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(8, this.getMediaAppChannelBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getSdkVerBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.mediaId_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.localMediaId_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getSecondaryChannelIdBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeInt32Size(5, this.adId_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeBytesSize(6, this.getOptionsBytes());
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeBytesSize(7, this.getClickIdBytes());
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeBytesSize(8, this.getMediaAppChannelBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Ad.ProtoAd parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Ad.ProtoAd parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Ad.ProtoAd parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Ad.ProtoAd parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Ad.ProtoAd parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Ad.ProtoAd parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Ad.ProtoAd parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Ad.ProtoAd parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Ad.ProtoAd parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Ad.ProtoAd parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Ad.ProtoAd.Builder newBuilder() {
            return Ad.ProtoAd.Builder.create();
        }

        public Ad.ProtoAd.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Ad.ProtoAd.Builder newBuilder(Ad.ProtoAd prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Ad.ProtoAd.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Ad.ProtoAd.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Ad.ProtoAd.Builder builder = new Ad.ProtoAd.Builder(parent);
            return builder;
        }

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Ad.ProtoAd.Builder> implements Ad.ProtoAdOrBuilder {
            private int bitField0_;
            private Object sdkVer_ = "";
            private int mediaId_;
            private int localMediaId_;
            private Object secondaryChannelId_ = "";
            private int adId_;
            private Object options_ = "";
            private Object clickId_ = "";
            private Object mediaAppChannel_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return Ad.internal_static_ProtoAd_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Ad.internal_static_ProtoAd_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoAd.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }

            }

            private static Ad.ProtoAd.Builder create() {
                return new Ad.ProtoAd.Builder();
            }

            public Ad.ProtoAd.Builder clear() {
                super.clear();
                this.sdkVer_ = "";
                this.bitField0_ &= -2;
                this.mediaId_ = 0;
                this.bitField0_ &= -3;
                this.localMediaId_ = 0;
                this.bitField0_ &= -5;
                this.secondaryChannelId_ = "";
                this.bitField0_ &= -9;
                this.adId_ = 0;
                this.bitField0_ &= -17;
                this.options_ = "";
                this.bitField0_ &= -33;
                this.clickId_ = "";
                this.bitField0_ &= -65;
                this.mediaAppChannel_ = "";
                this.bitField0_ &= -129;
                return this;
            }

            public Ad.ProtoAd.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Ad.internal_static_ProtoAd_descriptor;
            }

            public Ad.ProtoAd getDefaultInstanceForType() {
                return Ad.ProtoAd.getDefaultInstance();
            }

            public Ad.ProtoAd build() {
                Ad.ProtoAd result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Ad.ProtoAd buildPartial() {
                Ad.ProtoAd result = new Ad.ProtoAd(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.sdkVer_ = this.sdkVer_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.mediaId_ = this.mediaId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.localMediaId_ = this.localMediaId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.secondaryChannelId_ = this.secondaryChannelId_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.adId_ = this.adId_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.options_ = this.options_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.clickId_ = this.clickId_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.mediaAppChannel_ = this.mediaAppChannel_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Ad.ProtoAd.Builder mergeFrom(Message other) {
                if (other instanceof Ad.ProtoAd) {
                    return this.mergeFrom((Ad.ProtoAd) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Ad.ProtoAd.Builder mergeFrom(Ad.ProtoAd other) {
                if (other == Ad.ProtoAd.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSdkVer()) {
                        this.bitField0_ |= 1;
                        this.sdkVer_ = other.sdkVer_;
                        this.onChanged();
                    }

                    if (other.hasMediaId()) {
                        this.setMediaId(other.getMediaId());
                    }

                    if (other.hasLocalMediaId()) {
                        this.setLocalMediaId(other.getLocalMediaId());
                    }

                    if (other.hasSecondaryChannelId()) {
                        this.bitField0_ |= 8;
                        this.secondaryChannelId_ = other.secondaryChannelId_;
                        this.onChanged();
                    }

                    if (other.hasAdId()) {
                        this.setAdId(other.getAdId());
                    }

                    if (other.hasOptions()) {
                        this.bitField0_ |= 32;
                        this.options_ = other.options_;
                        this.onChanged();
                    }

                    if (other.hasClickId()) {
                        this.bitField0_ |= 64;
                        this.clickId_ = other.clickId_;
                        this.onChanged();
                    }

                    if (other.hasMediaAppChannel()) {
                        this.bitField0_ |= 128;
                        this.mediaAppChannel_ = other.mediaAppChannel_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasSdkVer()) {
                    return false;
                } else if (!this.hasMediaId()) {
                    return false;
                } else {
                    return this.hasAdId();
                }
            }

            public Ad.ProtoAd.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Ad.ProtoAd parsedMessage = null;

                try {
                    parsedMessage = Ad.ProtoAd.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Ad.ProtoAd) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasSdkVer() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getSdkVer() {
                Object ref = this.sdkVer_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.sdkVer_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSdkVerBytes() {
                Object ref = this.sdkVer_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sdkVer_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Ad.ProtoAd.Builder setSdkVer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.sdkVer_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder setSdkVerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.sdkVer_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder clearSdkVer() {
                this.bitField0_ &= -2;
                this.sdkVer_ = Ad.ProtoAd.getDefaultInstance().getSdkVer();
                this.onChanged();
                return this;
            }

            public boolean hasMediaId() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getMediaId() {
                return this.mediaId_;
            }

            public Ad.ProtoAd.Builder setMediaId(int value) {
                this.bitField0_ |= 2;
                this.mediaId_ = value;
                this.onChanged();
                return this;
            }

            public Ad.ProtoAd.Builder clearMediaId() {
                this.bitField0_ &= -3;
                this.mediaId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasLocalMediaId() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getLocalMediaId() {
                return this.localMediaId_;
            }

            public Ad.ProtoAd.Builder setLocalMediaId(int value) {
                this.bitField0_ |= 4;
                this.localMediaId_ = value;
                this.onChanged();
                return this;
            }

            public Ad.ProtoAd.Builder clearLocalMediaId() {
                this.bitField0_ &= -5;
                this.localMediaId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasSecondaryChannelId() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getSecondaryChannelId() {
                Object ref = this.secondaryChannelId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.secondaryChannelId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSecondaryChannelIdBytes() {
                Object ref = this.secondaryChannelId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.secondaryChannelId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Ad.ProtoAd.Builder setSecondaryChannelId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.secondaryChannelId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder setSecondaryChannelIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.secondaryChannelId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder clearSecondaryChannelId() {
                this.bitField0_ &= -9;
                this.secondaryChannelId_ = Ad.ProtoAd.getDefaultInstance().getSecondaryChannelId();
                this.onChanged();
                return this;
            }

            public boolean hasAdId() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getAdId() {
                return this.adId_;
            }

            public Ad.ProtoAd.Builder setAdId(int value) {
                this.bitField0_ |= 16;
                this.adId_ = value;
                this.onChanged();
                return this;
            }

            public Ad.ProtoAd.Builder clearAdId() {
                this.bitField0_ &= -17;
                this.adId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasOptions() {
                return (this.bitField0_ & 32) == 32;
            }

            public String getOptions() {
                Object ref = this.options_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.options_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getOptionsBytes() {
                Object ref = this.options_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.options_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Ad.ProtoAd.Builder setOptions(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.options_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder setOptionsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.options_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder clearOptions() {
                this.bitField0_ &= -33;
                this.options_ = Ad.ProtoAd.getDefaultInstance().getOptions();
                this.onChanged();
                return this;
            }

            public boolean hasClickId() {
                return (this.bitField0_ & 64) == 64;
            }

            public String getClickId() {
                Object ref = this.clickId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.clickId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getClickIdBytes() {
                Object ref = this.clickId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clickId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Ad.ProtoAd.Builder setClickId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.clickId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder setClickIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.clickId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder clearClickId() {
                this.bitField0_ &= -65;
                this.clickId_ = Ad.ProtoAd.getDefaultInstance().getClickId();
                this.onChanged();
                return this;
            }

            public boolean hasMediaAppChannel() {
                return (this.bitField0_ & 128) == 128;
            }

            public String getMediaAppChannel() {
                Object ref = this.mediaAppChannel_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.mediaAppChannel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMediaAppChannelBytes() {
                Object ref = this.mediaAppChannel_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.mediaAppChannel_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Ad.ProtoAd.Builder setMediaAppChannel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 128;
                    this.mediaAppChannel_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder setMediaAppChannelBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 128;
                    this.mediaAppChannel_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Ad.ProtoAd.Builder clearMediaAppChannel() {
                this.bitField0_ &= -129;
                this.mediaAppChannel_ = Ad.ProtoAd.getDefaultInstance().getMediaAppChannel();
                this.onChanged();
                return this;
            }
        }
    }
}
