/*
 * Holds one device record as a protocol buffer message with 36 numbered fields, mostly strings
 * plus 32- and 64-bit integers. ProtoDevice is read-only to callers: its private stream
 * constructor decodes the wire bytes tag by tag and records which fields were present in two bit
 * sets. writeTo and getSerializedSize then encode only those present fields, in field-number
 * order. Builder collects values through setters, merges or stream input and turns them into a
 * message with build, which refuses to finish while any of the 15 required fields is unset. Both
 * types store each string as either a String or a ByteString and convert lazily on access. A
 * static initializer at the end builds the file descriptor and accessor table that getDescriptor
 * and reflective field access read.
 */
package com.lanrelor.reunion.orion.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Outer holder for the message class, its read interface and the descriptor state they share; the
 * private constructor keeps it from being instantiated.
 */
public final class Device {

  private Device() {
  }

  /**
   * The registry is left unchanged because no extensions are declared for this message.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  /**
   * Protobuf type {@code ProtoDevice}
   */
  public static final class ProtoDevice extends
          GeneratedMessage
          implements ProtoDeviceOrBuilder {
    // Use ProtoDevice.newBuilder() to construct.
    private ProtoDevice(GeneratedMessage.Builder<?> builder) {
      // Copies the builder's unknown fields so data from unrecognised tags survives a builder
      // round trip; the known field values and presence bits are filled in afterwards by
      // Builder.buildPartial, not here.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static initializer to create the default instance; it skips field
     * setup, so the value fields stay null until initFields runs right after it.
     */
    private ProtoDevice(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message with every presence bit clear and every value at 0 or "".
     * Builder.mergeFrom compares against it by identity to skip work, and Builder.clearX methods
     * read their string defaults from it.
     */
    private static final ProtoDevice defaultInstance;

    public static ProtoDevice getDefaultInstance() {
      // The same object is returned on every call, so callers may compare it by reference.
      return defaultInstance;
    }

    public ProtoDevice getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read from tags this class does not recognise; writeTo emits them after the known
     * fields and getSerializedSize counts them, so unknown data is passed through rather than
     * dropped.
     */
    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Decodes one message from the stream for PARSER. Each tag is fieldNumber << 3 | wireType, so
     * the switch dispatches on the combined value; when a field appears twice, the later value
     * overwrites the earlier and its presence bit is simply set again.
     */
    private ProtoDevice(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Defaults are set first so that any field missing from the input reads as 0 or "" rather
      // than null; the presence bits stay clear for those fields.
      initFields();
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField stores the field in the unknown set and returns false on an
              // end-group tag, which also stops the loop. Placing default before the numbered
              // cases does not change which case a tag matches.
              if (!parseUnknownField(input, unknownFields,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 = 1 << 3 | 0, field 1 as a varint. Bit 0x1 marks platform present even when
            // the value read is 0.
            case 8: {
              bitField0_ |= 0x00000001;
              platform_ = input.readInt32();
              break;
            }
            // Tag 18 = 2 << 3 | 2, field 2 length-delimited. The raw bytes are stored without
            // UTF-8 checking; getOsVer decodes them on first use.
            case 18: {
              bitField0_ |= 0x00000002;
              osVer_ = input.readBytes();
              break;
            }
            // Tag 26 = 3 << 3 | 2 for brand; bit 0x4 = 1 << 2.
            case 26: {
              bitField0_ |= 0x00000004;
              brand_ = input.readBytes();
              break;
            }
            // Tag 34 = 4 << 3 | 2 for model; bit 0x8 = 1 << 3.
            case 34: {
              bitField0_ |= 0x00000008;
              model_ = input.readBytes();
              break;
            }
            // Tag 42 = 5 << 3 | 2; abis is optional, so leaving bit 0x10 clear does not affect
            // isInitialized.
            case 42: {
              bitField0_ |= 0x00000010;
              abis_ = input.readBytes();
              break;
            }
            // Tag 50 = 6 << 3 | 2 for imei; bit 0x20 = 1 << 5.
            case 50: {
              bitField0_ |= 0x00000020;
              imei_ = input.readBytes();
              break;
            }
            // Tag 58 = 7 << 3 | 2 for imei2; bit 0x40.
            case 58: {
              bitField0_ |= 0x00000040;
              imei2_ = input.readBytes();
              break;
            }
            // Tag 66 = 8 << 3 | 2 for oaid; bit 0x80.
            case 66: {
              bitField0_ |= 0x00000080;
              oaid_ = input.readBytes();
              break;
            }
            // Tag 74 = 9 << 3 | 2 for mac; bit 0x100 = 1 << 8.
            case 74: {
              bitField0_ |= 0x00000100;
              mac_ = input.readBytes();
              break;
            }
            // Tag 82 = 10 << 3 | 2 for androidId; bit 0x200.
            case 82: {
              bitField0_ |= 0x00000200;
              androidId_ = input.readBytes();
              break;
            }
            // Tag 88 = 11 << 3 | 0, scrWidth as a varint; bit 0x400.
            case 88: {
              bitField0_ |= 0x00000400;
              scrWidth_ = input.readInt32();
              break;
            }
            // Tag 96 = 12 << 3 | 0 for scrHeight; bit 0x800.
            case 96: {
              bitField0_ |= 0x00000800;
              scrHeight_ = input.readInt32();
              break;
            }
            // Tag 104 = 13 << 3 | 0 for the optional signal; bit 0x1000.
            case 104: {
              bitField0_ |= 0x00001000;
              signal_ = input.readInt32();
              break;
            }
            // Tag 114 = 14 << 3 | 2 for carrier; bit 0x2000.
            case 114: {
              bitField0_ |= 0x00002000;
              carrier_ = input.readBytes();
              break;
            }
            // Tag 120 = 15 << 3 | 0 for networkType; bit 0x4000. This is the last tag that fits in
            // one varint byte.
            case 120: {
              bitField0_ |= 0x00004000;
              networkType_ = input.readInt32();
              break;
            }
            // Tag 128 = 16 << 3 | 0 for timezone. It is the first tag above 127, so from here on
            // each tag takes two varint bytes on the wire.
            case 128: {
              bitField0_ |= 0x00008000;
              timezone_ = input.readInt32();
              break;
            }
            // Tag 138 = 17 << 3 | 2 for language; bit 0x10000 = 1 << 16.
            case 138: {
              bitField0_ |= 0x00010000;
              language_ = input.readBytes();
              break;
            }
            // Tag 144 = 18 << 3 | 0 for the optional battery; bit 0x20000.
            case 144: {
              bitField0_ |= 0x00020000;
              battery_ = input.readInt32();
              break;
            }
            // Tag 152 = 19 << 3 | 0; totalRam is read with readInt64 into a long, bit 0x40000.
            case 152: {
              bitField0_ |= 0x00040000;
              totalRam_ = input.readInt64();
              break;
            }
            // Tag 160 = 20 << 3 | 0 for totalRom, also 64-bit; bit 0x80000.
            case 160: {
              bitField0_ |= 0x00080000;
              totalRom_ = input.readInt64();
              break;
            }
            // Tag 170 = 21 << 3 | 2 for gyro; bit 0x100000.
            case 170: {
              bitField0_ |= 0x00100000;
              gyro_ = input.readBytes();
              break;
            }
            // Tag 178 = 22 << 3 | 2 for clientId; bit 0x200000.
            case 178: {
              bitField0_ |= 0x00200000;
              clientId_ = input.readBytes();
              break;
            }
            // Tag 186 = 23 << 3 | 2 for ua; bit 0x400000, the last required field.
            case 186: {
              bitField0_ |= 0x00400000;
              ua_ = input.readBytes();
              break;
            }
            // Tag 194 = 24 << 3 | 2 for ip; bit 0x800000.
            case 194: {
              bitField0_ |= 0x00800000;
              ip_ = input.readBytes();
              break;
            }
            // Tag 202 = 25 << 3 | 2 for afId; bit 0x1000000 = 1 << 24.
            case 202: {
              bitField0_ |= 0x01000000;
              afId_ = input.readBytes();
              break;
            }
            // Tag 210 = 26 << 3 | 2 for idfv; bit 0x2000000.
            case 210: {
              bitField0_ |= 0x02000000;
              idfv_ = input.readBytes();
              break;
            }
            // Tag 218 = 27 << 3 | 2 for idfa; bit 0x4000000.
            case 218: {
              bitField0_ |= 0x04000000;
              idfa_ = input.readBytes();
              break;
            }
            // Tag 226 = 28 << 3 | 2 for gaid; bit 0x8000000.
            case 226: {
              bitField0_ |= 0x08000000;
              gaid_ = input.readBytes();
              break;
            }
            // Tag 232 = 29 << 3 | 0 for ifHook; bit 0x10000000 = 1 << 28.
            case 232: {
              bitField0_ |= 0x10000000;
              ifHook_ = input.readInt32();
              break;
            }
            // Tag 240 = 30 << 3 | 0 for ifAdb; bit 0x20000000.
            case 240: {
              bitField0_ |= 0x20000000;
              ifAdb_ = input.readInt32();
              break;
            }
            // Tag 248 = 31 << 3 | 0 for ifRoot; bit 0x40000000.
            case 248: {
              bitField0_ |= 0x40000000;
              ifRoot_ = input.readInt32();
              break;
            }
            // Tag 256 = 32 << 3 | 0 for emulator. Bit 0x80000000 is the sign bit of bitField0_, so
            // field 32 uses up the first int.
            case 256: {
              bitField0_ |= 0x80000000;
              emulator_ = input.readInt32();
              break;
            }
            // Tag 266 = 33 << 3 | 2. From field 33 on, presence moves to bitField1_, starting
            // again at bit 0x1 = 1 << (33 - 33).
            case 266: {
              bitField1_ |= 0x00000001;
              baid_ = input.readBytes();
              break;
            }
            // Tag 274 = 34 << 3 | 2 for appleToken; bit 0x2 in bitField1_.
            case 274: {
              bitField1_ |= 0x00000002;
              appleToken_ = input.readBytes();
              break;
            }
            // Tag 280 = 35 << 3 | 0 for firstStart as a varint; bit 0x4 in bitField1_.
            case 280: {
              bitField1_ |= 0x00000004;
              firstStart_ = input.readInt32();
              break;
            }
            // Tag 290 = 36 << 3 | 2 for fingerprintId; bit 0x8 = 1 << (36 - 33) in bitField1_.
            case 290: {
              bitField1_ |= 0x00000008;
              fingerprintId_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that Builder.mergeFrom(CodedInputStream) can still
        // merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rewrapped as a protocol buffer exception with the same partial
        // message attached, so callers handle a single exception type.
        throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so the unknown fields gathered so far are kept either
        // way.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      // Reads the descriptor that the outer class's static initializer assigns; touching Device
      // here triggers that initialization if it has not run yet.
      return Device.internal_static_ProtoDevice_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Reflection table the superclass uses for descriptor-based access.
      // ensureFieldAccessorsInitialized binds the field names to this class's and Builder's
      // methods on first use, so the cost is paid once.
      return Device.internal_static_ProtoDevice_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      ProtoDevice.class, Builder.class);
    }

    /**
     * Shared parser whose parsePartialFrom calls the stream constructor directly and so does not
     * check required fields. The AbstractParser parseFrom methods add that check after parsing.
     */
    public static Parser<ProtoDevice> PARSER =
            new AbstractParser<ProtoDevice>() {
              public ProtoDevice parsePartialFrom(
                      CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                      throws InvalidProtocolBufferException {
                // A fresh message is built for each parse, so the parser keeps no state between
                // calls.
                return new ProtoDevice(input, extensionRegistry);
              }
            };

    public Parser<ProtoDevice> getParserForType() {
      // Returns the same static parser for every instance, including the default one.
      return PARSER;
    }

    /**
     * Presence bits for fields 1 to 32, with bit n - 1 for field n; for example field 6 (imei)
     * uses 1 << 5 = 0x20. Set once during construction and only read afterwards.
     */
    private int bitField0_;
    /**
     * Presence bits for fields 33 to 36, with bit n - 33 for field n; for example field 36 uses 1
     * << 3 = 0x8.
     */
    private int bitField1_;
    // required int32 platform = 1;
    public static final int PLATFORM_FIELD_NUMBER = 1;
    /**
     * Holds 0 when absent. Only hasPlatform, not the value, tells whether the field was sent.
     */
    private int platform_;

    /**
     * <code>required int32 platform = 1;</code>
     */
    public boolean hasPlatform() {
      // Field 1 maps to bit 1 << 0; it is set by the stream constructor on tag 8 or copied over by
      // Builder.buildPartial.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int32 platform = 1;</code>
     */
    public int getPlatform() {
      // An absent field returns 0, which cannot be told apart from an explicit 0 without
      // hasPlatform.
      return platform_;
    }

    // required string osVer = 2;
    public static final int OSVER_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Parsing stores bytes, and each getter swaps in the
     * form it has just computed so that later calls can reuse it.
     */
    private Object osVer_;

    /**
     * <code>required string osVer = 2;</code>
     */
    public boolean hasOsVer() {
      // Field 2 uses bit 1 << 1 = 0x2; a present field may still hold "" if the input sent an
      // empty string.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required string osVer = 2;</code>
     */
    public String getOsVer() {
      // Fast path: a String is returned as is, whether it came from a builder setter or from an
      // earlier decode.
      Object ref = osVer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8. A malformed sequence
        // is decoded with replacement characters on every call while the original bytes stay in
        // place, so writeTo still emits them unchanged.
        if (bs.isValidUtf8()) {
          osVer_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string osVer = 2;</code>
     */
    public ByteString
    getOsVerBytes() {
      Object ref = osVer_;
      // Encodes the String once and keeps the bytes, so that writeTo and getSerializedSize reuse
      // them instead of encoding again.
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        osVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string brand = 3;
    public static final int BRAND_FIELD_NUMBER = 3;
    private Object brand_;

    /**
     * <code>required string brand = 3;</code>
     */
    public boolean hasBrand() {
      // Field 3 uses bit 0x4; isInitialized requires it.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required string brand = 3;</code>
     */
    public String getBrand() {
      // Same lazy decoding as getOsVer: valid UTF-8 bytes become a cached String on the first
      // call, while invalid bytes are re-decoded on each call.
      Object ref = brand_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          brand_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string brand = 3;</code>
     */
    public ByteString
    getBrandBytes() {
      Object ref = brand_;
      // Converting to bytes here replaces any cached String, so a later getBrand decodes again.
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        brand_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string model = 4;
    public static final int MODEL_FIELD_NUMBER = 4;
    private Object model_;

    /**
     * <code>required string model = 4;</code>
     */
    public boolean hasModel() {
      // Field 4 uses bit 1 << 3 = 0x8; it is one of the 15 fields that isInitialized checks.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>required string model = 4;</code>
     */
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          model_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string model = 4;</code>
     */
    public ByteString
    getModelBytes() {
      // getSerializedSize calls this for a present model, so the String-to-bytes conversion
      // usually happens during the first size computation.
      Object ref = model_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string abis = 5;
    public static final int ABIS_FIELD_NUMBER = 5;
    private Object abis_;

    /**
     * <code>optional string abis = 5;</code>
     */
    public boolean hasAbis() {
      // Field 5 uses bit 0x10; as an optional field its absence leaves the message valid.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * <code>optional string abis = 5;</code>
     */
    public String getAbis() {
      // For an absent abis this returns "" from initFields, not null.
      Object ref = abis_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          abis_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string abis = 5;</code>
     */
    public ByteString
    getAbisBytes() {
      Object ref = abis_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        abis_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string imei = 6;
    public static final int IMEI_FIELD_NUMBER = 6;
    private Object imei_;

    /**
     * <code>optional string imei = 6;</code>
     */
    public boolean hasImei() {
      // Field 6 uses bit 0x20; set from tag 50 or by the builder.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * <code>optional string imei = 6;</code>
     */
    public String getImei() {
      // The result comes back as "" when imei was never sent, so hasImei is needed to tell missing
      // from empty.
      Object ref = imei_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imei_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string imei = 6;</code>
     */
    public ByteString
    getImeiBytes() {
      Object ref = imei_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        imei_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string imei2 = 7;
    public static final int IMEI2_FIELD_NUMBER = 7;
    private Object imei2_;

    /**
     * <code>optional string imei2 = 7;</code>
     */
    public boolean hasImei2() {
      // Field 7 uses bit 0x40.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    /**
     * <code>optional string imei2 = 7;</code>
     */
    public String getImei2() {
      Object ref = imei2_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imei2_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string imei2 = 7;</code>
     */
    public ByteString
    getImei2Bytes() {
      Object ref = imei2_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        imei2_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string oaid = 8;
    public static final int OAID_FIELD_NUMBER = 8;
    private Object oaid_;

    /**
     * <code>optional string oaid = 8;</code>
     */
    public boolean hasOaid() {
      // Field 8 uses bit 0x80.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    /**
     * <code>optional string oaid = 8;</code>
     */
    public String getOaid() {
      Object ref = oaid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          oaid_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string oaid = 8;</code>
     */
    public ByteString
    getOaidBytes() {
      Object ref = oaid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        oaid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string mac = 9;
    public static final int MAC_FIELD_NUMBER = 9;
    private Object mac_;

    /**
     * <code>optional string mac = 9;</code>
     */
    public boolean hasMac() {
      // Field 9 uses bit 0x100 = 1 << 8.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    /**
     * <code>optional string mac = 9;</code>
     */
    public String getMac() {
      // Lazy decoding: bytes from parsing become a String on the first call if they are valid
      // UTF-8.
      Object ref = mac_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mac_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string mac = 9;</code>
     */
    public ByteString
    getMacBytes() {
      Object ref = mac_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        mac_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string androidId = 10;
    public static final int ANDROIDID_FIELD_NUMBER = 10;
    private Object androidId_;

    /**
     * <code>optional string androidId = 10;</code>
     */
    public boolean hasAndroidId() {
      // Field 10 uses bit 0x200 = 1 << 9.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    /**
     * <code>optional string androidId = 10;</code>
     */
    public String getAndroidId() {
      Object ref = androidId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          androidId_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string androidId = 10;</code>
     */
    public ByteString
    getAndroidIdBytes() {
      Object ref = androidId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        androidId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required int32 scrWidth = 11;
    public static final int SCRWIDTH_FIELD_NUMBER = 11;
    private int scrWidth_;

    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    public boolean hasScrWidth() {
      // Field 11 uses bit 0x400; required.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    public int getScrWidth() {
      // Read as a plain int32 varint, so negative values pass through unchanged.
      return scrWidth_;
    }

    // required int32 scrHeight = 12;
    public static final int SCRHEIGHT_FIELD_NUMBER = 12;
    private int scrHeight_;

    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    public boolean hasScrHeight() {
      // Field 12 uses bit 0x800; required.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    public int getScrHeight() {
      return scrHeight_;
    }

    // optional int32 signal = 13;
    public static final int SIGNAL_FIELD_NUMBER = 13;
    private int signal_;

    /**
     * <code>optional int32 signal = 13;</code>
     */
    public boolean hasSignal() {
      // Field 13 uses bit 0x1000; optional.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    /**
     * <code>optional int32 signal = 13;</code>
     */
    public int getSignal() {
      return signal_;
    }

    // required string carrier = 14;
    public static final int CARRIER_FIELD_NUMBER = 14;
    private Object carrier_;

    /**
     * <code>required string carrier = 14;</code>
     */
    public boolean hasCarrier() {
      // Field 14 uses bit 0x2000; required even though it is a string that may be empty.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    /**
     * <code>required string carrier = 14;</code>
     */
    public String getCarrier() {
      Object ref = carrier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          carrier_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string carrier = 14;</code>
     */
    public ByteString
    getCarrierBytes() {
      Object ref = carrier_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        carrier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required int32 networkType = 15;
    public static final int NETWORKTYPE_FIELD_NUMBER = 15;
    private int networkType_;

    /**
     * <code>required int32 networkType = 15;</code>
     */
    public boolean hasNetworkType() {
      // Field 15 uses bit 0x4000; required.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }

    /**
     * <code>required int32 networkType = 15;</code>
     */
    public int getNetworkType() {
      return networkType_;
    }

    // required int32 timezone = 16;
    public static final int TIMEZONE_FIELD_NUMBER = 16;
    private int timezone_;

    /**
     * <code>required int32 timezone = 16;</code>
     */
    public boolean hasTimezone() {
      // Field 16 uses bit 0x8000 = 1 << 15; required.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }

    /**
     * <code>required int32 timezone = 16;</code>
     */
    public int getTimezone() {
      // Negative values are stored as int32 varints, which take ten value bytes on the wire.
      return timezone_;
    }

    // required string language = 17;
    public static final int LANGUAGE_FIELD_NUMBER = 17;
    private Object language_;

    /**
     * <code>required string language = 17;</code>
     */
    public boolean hasLanguage() {
      // Field 17 uses bit 0x10000; required.
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }

    /**
     * <code>required string language = 17;</code>
     */
    public String getLanguage() {
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          language_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string language = 17;</code>
     */
    public ByteString
    getLanguageBytes() {
      Object ref = language_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        language_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 battery = 18;
    public static final int BATTERY_FIELD_NUMBER = 18;
    private int battery_;

    /**
     * <code>optional int32 battery = 18;</code>
     */
    public boolean hasBattery() {
      // Field 18 uses bit 0x20000; optional.
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }

    /**
     * <code>optional int32 battery = 18;</code>
     */
    public int getBattery() {
      return battery_;
    }

    // required int64 totalRam = 19;
    public static final int TOTALRAM_FIELD_NUMBER = 19;
    private long totalRam_;

    /**
     * <code>required int64 totalRam = 19;</code>
     */
    public boolean hasTotalRam() {
      // Field 19 uses bit 0x40000; required.
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }

    /**
     * <code>required int64 totalRam = 19;</code>
     */
    public long getTotalRam() {
      // Returned as a long because the field is int64; values above 2^31 - 1 fit without loss.
      return totalRam_;
    }

    // required int64 totalRom = 20;
    public static final int TOTALROM_FIELD_NUMBER = 20;
    private long totalRom_;

    /**
     * <code>required int64 totalRom = 20;</code>
     */
    public boolean hasTotalRom() {
      // Field 20 uses bit 0x80000; required.
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }

    /**
     * <code>required int64 totalRom = 20;</code>
     */
    public long getTotalRom() {
      return totalRom_;
    }

    // required string gyro = 21;
    public static final int GYRO_FIELD_NUMBER = 21;
    private Object gyro_;

    /**
     * <code>required string gyro = 21;</code>
     */
    public boolean hasGyro() {
      // Field 21 uses bit 0x100000; required.
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }

    /**
     * <code>required string gyro = 21;</code>
     */
    public String getGyro() {
      Object ref = gyro_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gyro_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string gyro = 21;</code>
     */
    public ByteString
    getGyroBytes() {
      Object ref = gyro_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        gyro_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string clientId = 22;
    public static final int CLIENTID_FIELD_NUMBER = 22;
    private Object clientId_;

    /**
     * <code>required string clientId = 22;</code>
     */
    public boolean hasClientId() {
      // Field 22 uses bit 0x200000; required.
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }

    /**
     * <code>required string clientId = 22;</code>
     */
    public String getClientId() {
      Object ref = clientId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          clientId_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string clientId = 22;</code>
     */
    public ByteString
    getClientIdBytes() {
      Object ref = clientId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        clientId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string ua = 23;
    public static final int UA_FIELD_NUMBER = 23;
    private Object ua_;

    /**
     * <code>required string ua = 23;</code>
     */
    public boolean hasUa() {
      // Field 23 uses bit 0x400000; the last field isInitialized checks.
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }

    /**
     * <code>required string ua = 23;</code>
     */
    public String getUa() {
      Object ref = ua_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ua_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string ua = 23;</code>
     */
    public ByteString
    getUaBytes() {
      Object ref = ua_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        ua_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string ip = 24;
    public static final int IP_FIELD_NUMBER = 24;
    private Object ip_;

    /**
     * <code>optional string ip = 24;</code>
     */
    public boolean hasIp() {
      // Field 24 uses bit 0x800000; optional.
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }

    /**
     * <code>optional string ip = 24;</code>
     */
    public String getIp() {
      Object ref = ip_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ip_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string ip = 24;</code>
     */
    public ByteString
    getIpBytes() {
      Object ref = ip_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        ip_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string afId = 25;
    public static final int AFID_FIELD_NUMBER = 25;
    private Object afId_;

    /**
     * <code>optional string afId = 25;</code>
     */
    public boolean hasAfId() {
      // Field 25 uses bit 0x1000000 = 1 << 24.
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }

    /**
     * <code>optional string afId = 25;</code>
     */
    public String getAfId() {
      Object ref = afId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          afId_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string afId = 25;</code>
     */
    public ByteString
    getAfIdBytes() {
      Object ref = afId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        afId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string idfv = 26;
    public static final int IDFV_FIELD_NUMBER = 26;
    private Object idfv_;

    /**
     * <code>optional string idfv = 26;</code>
     */
    public boolean hasIdfv() {
      // Field 26 uses bit 0x2000000.
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }

    /**
     * <code>optional string idfv = 26;</code>
     */
    public String getIdfv() {
      Object ref = idfv_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          idfv_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string idfv = 26;</code>
     */
    public ByteString
    getIdfvBytes() {
      Object ref = idfv_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        idfv_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string idfa = 27;
    public static final int IDFA_FIELD_NUMBER = 27;
    private Object idfa_;

    /**
     * <code>optional string idfa = 27;</code>
     */
    public boolean hasIdfa() {
      // Field 27 uses bit 0x4000000.
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }

    /**
     * <code>optional string idfa = 27;</code>
     */
    public String getIdfa() {
      Object ref = idfa_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          idfa_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string idfa = 27;</code>
     */
    public ByteString
    getIdfaBytes() {
      Object ref = idfa_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        idfa_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string gaid = 28;
    public static final int GAID_FIELD_NUMBER = 28;
    private Object gaid_;

    /**
     * <code>optional string gaid = 28;</code>
     */
    public boolean hasGaid() {
      // Field 28 uses bit 0x8000000.
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }

    /**
     * <code>optional string gaid = 28;</code>
     */
    public String getGaid() {
      Object ref = gaid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gaid_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string gaid = 28;</code>
     */
    public ByteString
    getGaidBytes() {
      Object ref = gaid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        gaid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 ifHook = 29;
    public static final int IFHOOK_FIELD_NUMBER = 29;
    private int ifHook_;

    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    public boolean hasIfHook() {
      // Field 29 uses bit 0x10000000 = 1 << 28.
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }

    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    public int getIfHook() {
      return ifHook_;
    }

    // optional int32 ifAdb = 30;
    public static final int IFADB_FIELD_NUMBER = 30;
    private int ifAdb_;

    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    public boolean hasIfAdb() {
      // Field 30 uses bit 0x20000000.
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }

    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    public int getIfAdb() {
      return ifAdb_;
    }

    // optional int32 ifRoot = 31;
    public static final int IFROOT_FIELD_NUMBER = 31;
    private int ifRoot_;

    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    public boolean hasIfRoot() {
      // Field 31 uses bit 0x40000000.
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }

    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    public int getIfRoot() {
      return ifRoot_;
    }

    // optional int32 emulator = 32;
    public static final int EMULATOR_FIELD_NUMBER = 32;
    private int emulator_;

    /**
     * <code>optional int32 emulator = 32;</code>
     */
    public boolean hasEmulator() {
      // Field 32 tests the sign bit. 0x80000000 is a negative int literal, but the masked value
      // equals it exactly when the bit is set, so the test still holds.
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }

    /**
     * <code>optional int32 emulator = 32;</code>
     */
    public int getEmulator() {
      return emulator_;
    }

    // optional string baid = 33;
    public static final int BAID_FIELD_NUMBER = 33;
    private Object baid_;

    /**
     * <code>optional string baid = 33;</code>
     */
    public boolean hasBaid() {
      // Field 33 is the first in bitField1_ and uses bit 0x1 there.
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>optional string baid = 33;</code>
     */
    public String getBaid() {
      Object ref = baid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          baid_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string baid = 33;</code>
     */
    public ByteString
    getBaidBytes() {
      Object ref = baid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        baid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string appleToken = 34;
    public static final int APPLETOKEN_FIELD_NUMBER = 34;
    private Object appleToken_;

    /**
     * <code>optional string appleToken = 34;</code>
     */
    public boolean hasAppleToken() {
      // Field 34 uses bit 0x2 of bitField1_.
      return ((bitField1_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>optional string appleToken = 34;</code>
     */
    public String getAppleToken() {
      Object ref = appleToken_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appleToken_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string appleToken = 34;</code>
     */
    public ByteString
    getAppleTokenBytes() {
      Object ref = appleToken_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        appleToken_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 firstStart = 35;
    public static final int FIRSTSTART_FIELD_NUMBER = 35;
    private int firstStart_;

    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    public boolean hasFirstStart() {
      // Field 35 uses bit 0x4 of bitField1_.
      return ((bitField1_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    public int getFirstStart() {
      return firstStart_;
    }

    // optional string fingerprintId = 36;
    public static final int FINGERPRINTID_FIELD_NUMBER = 36;
    private Object fingerprintId_;

    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    public boolean hasFingerprintId() {
      // Field 36 uses bit 0x8 of bitField1_, the highest presence bit in use.
      return ((bitField1_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    public String getFingerprintId() {
      Object ref = fingerprintId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fingerprintId_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    public ByteString
    getFingerprintIdBytes() {
      Object ref = fingerprintId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        fingerprintId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      // Empty strings and zeros match what the getters return for absent fields. Presence bits are
      // not touched here, so hasX stays false for each field set only by this method.
      platform_ = 0;
      osVer_ = "";
      brand_ = "";
      model_ = "";
      abis_ = "";
      imei_ = "";
      imei2_ = "";
      oaid_ = "";
      mac_ = "";
      androidId_ = "";
      scrWidth_ = 0;
      scrHeight_ = 0;
      signal_ = 0;
      carrier_ = "";
      networkType_ = 0;
      timezone_ = 0;
      language_ = "";
      battery_ = 0;
      totalRam_ = 0L;
      totalRom_ = 0L;
      gyro_ = "";
      clientId_ = "";
      ua_ = "";
      ip_ = "";
      afId_ = "";
      idfv_ = "";
      idfa_ = "";
      gaid_ = "";
      ifHook_ = 0;
      ifAdb_ = 0;
      ifRoot_ = 0;
      emulator_ = 0;
      baid_ = "";
      appleToken_ = "";
      firstStart_ = 0;
      fingerprintId_ = "";
    }

    /**
     * -1 means not computed yet, 0 false and 1 true. The cache holds because a message's presence
     * bits do not change once construction finishes.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Returns the cached answer after the first call; for example a second call on a message
      // missing brand returns false without re-checking.
      if (isInitialized != -1) return isInitialized == 1;

      // Checks the 15 required fields in field-number order and stops at the first missing one;
      // optional fields such as abis or ip are never looked at.
      if (!hasPlatform()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOsVer()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBrand()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasModel()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasScrWidth()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasScrHeight()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCarrier()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNetworkType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimezone()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLanguage()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTotalRam()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTotalRom()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGyro()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasClientId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUa()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only when all 15 required bits are set, whatever the field values are.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Called for its side effects. On its first run it fills memoizedSerializedSize and, through
      // the getXBytes calls, turns each present string field into a ByteString that the writes
      // below can reuse.
      getSerializedSize();
      // Only fields whose presence bit is set are written, in ascending field number; a present
      // field holding 0 or "" is still written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes the tag, a length varint and the raw bytes; invalid UTF-8 kept from parsing is
        // copied as is.
        output.writeBytes(2, getOsVerBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getBrandBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getAbisBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getImeiBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getImei2Bytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getOaidBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getMacBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getAndroidIdBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, scrWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, scrHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, signal_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getCarrierBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, networkType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(16, timezone_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getLanguageBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt32(18, battery_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // int64 is written as a varint, so small sizes stay short on the wire while large ones
        // take up to ten bytes.
        output.writeInt64(19, totalRam_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeInt64(20, totalRom_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(21, getGyroBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(22, getClientIdBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(23, getUaBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(24, getIpBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(25, getAfIdBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeBytes(26, getIdfvBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeBytes(27, getIdfaBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(28, getGaidBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeInt32(29, ifHook_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeInt32(30, ifAdb_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.writeInt32(31, ifRoot_);
      }
      // Same sign-bit test as hasEmulator; the check is true exactly when field 32 is present.
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeInt32(32, emulator_);
      }
      // From field 33 on, presence is read from bitField1_.
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(33, getBaidBytes());
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(34, getAppleTokenBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(35, firstStart_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(36, getFingerprintIdBytes());
      }
      // Unknown fields go last, after all known fields, whatever their position in the original
      // input.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed. The size depends only on the present fields, which do not change
     * after construction.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Later calls return the cached byte count, which lets writeTo's own call to this method
      // cost nothing after the first time.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeInt32Size counts the tag plus the varint value. For example platform = 1 takes 1
        // tag byte and 1 value byte, 2 in all, while a negative int32 is sign-extended to 10 value
        // bytes, giving 11.
        size += CodedOutputStream
                .computeInt32Size(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // computeBytesSize counts the tag, the length varint and the payload; an osVer of 5 ASCII
        // characters gives 1 + 1 + 5 = 7 bytes.
        size += CodedOutputStream
                .computeBytesSize(2, getOsVerBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBytesSize(3, getBrandBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeBytesSize(4, getModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
                .computeBytesSize(5, getAbisBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
                .computeBytesSize(6, getImeiBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
                .computeBytesSize(7, getImei2Bytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
                .computeBytesSize(8, getOaidBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
                .computeBytesSize(9, getMacBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
                .computeBytesSize(10, getAndroidIdBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
                .computeInt32Size(11, scrWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
                .computeInt32Size(12, scrHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
                .computeInt32Size(13, signal_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
                .computeBytesSize(14, getCarrierBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
                .computeInt32Size(15, networkType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // The tag for field 16 is 128 and needs two varint bytes, so a timezone of 8 costs 2 + 1 =
        // 3 bytes.
        size += CodedOutputStream
                .computeInt32Size(16, timezone_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
                .computeBytesSize(17, getLanguageBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
                .computeInt32Size(18, battery_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // Field 19's tag (152) takes 2 bytes. A totalRam of 2^32 has 33 significant bits, which
        // need ceil(33 / 7) = 5 varint bytes, for 7 bytes in all.
        size += CodedOutputStream
                .computeInt64Size(19, totalRam_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += CodedOutputStream
                .computeInt64Size(20, totalRom_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += CodedOutputStream
                .computeBytesSize(21, getGyroBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += CodedOutputStream
                .computeBytesSize(22, getClientIdBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += CodedOutputStream
                .computeBytesSize(23, getUaBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += CodedOutputStream
                .computeBytesSize(24, getIpBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += CodedOutputStream
                .computeBytesSize(25, getAfIdBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += CodedOutputStream
                .computeBytesSize(26, getIdfvBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += CodedOutputStream
                .computeBytesSize(27, getIdfaBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += CodedOutputStream
                .computeBytesSize(28, getGaidBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        size += CodedOutputStream
                .computeInt32Size(29, ifHook_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        size += CodedOutputStream
                .computeInt32Size(30, ifAdb_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        size += CodedOutputStream
                .computeInt32Size(31, ifRoot_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        // A negative emulator value costs 2 tag bytes plus 10 value bytes.
        size += CodedOutputStream
                .computeInt32Size(32, emulator_);
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeBytesSize(33, getBaidBytes());
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeBytesSize(34, getAppleTokenBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeInt32Size(35, firstStart_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeBytesSize(36, getFingerprintIdBytes());
      }
      // Unknown fields add their own encoded length so the total matches exactly what writeTo
      // emits.
      size += getUnknownFields().getSerializedSize();
      // The result is stored only after all terms are summed, so a partial size is never cached.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed serial version; Java serialization goes through writeReplace rather than these fields.
     */
    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
      // Delegates to the superclass, whose replacement object carries the message in wire form, so
      // default serialization does not depend on this class's private fields.
      return super.writeReplace();
    }

    public static ProtoDevice parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      // Throws InvalidProtocolBufferException if the bytes are malformed or, once parsing
      // succeeds, any required field is missing.
      return PARSER.parseFrom(data);
    }

    public static ProtoDevice parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // The registry is passed through but is not needed here, since no extensions are declared.
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProtoDevice parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      // Same checks as the ByteString form; the whole array must hold exactly one message.
      return PARSER.parseFrom(data);
    }

    public static ProtoDevice parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProtoDevice parseFrom(InputStream input)
            throws IOException {
      // Reads to the end of the stream, so the stream must contain nothing after this message.
      return PARSER.parseFrom(input);
    }

    public static ProtoDevice parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ProtoDevice parseDelimitedFrom(InputStream input)
            throws IOException {
      // Reads a varint length first and then exactly that many bytes, so several messages can sit
      // back to back in one stream; it returns null when the stream ends before a length.
      return PARSER.parseDelimitedFrom(input);
    }

    public static ProtoDevice parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ProtoDevice parseFrom(
            CodedInputStream input)
            throws IOException {
      // Reads from the coded stream up to its end or current limit.
      return PARSER.parseFrom(input);
    }

    public static ProtoDevice parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Each call makes an independent builder with every field unset.
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(ProtoDevice prototype) {
      // Copies only the fields present in prototype, plus its unknown fields, into the new
      // builder.
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      // The builder starts from this message's values; changing the builder does not affect this
      // message.
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
      // Builder with a parent, used when it is nested inside another builder; onChanged reports
      // edits to that parent.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code ProtoDevice}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder>
            implements ProtoDeviceOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        // Same descriptor as the message class, read from the outer class's static state.
        return Device.internal_static_ProtoDevice_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Shares the same accessor table as the message, bound to both classes on first use.
        return Device.internal_static_ProtoDevice_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProtoDevice.class, Builder.class);
      }

      // Construct using com.lanrelor.reunion.orion.proto.Device.ProtoDevice.newBuilder()
      private Builder() {
        // Sets up a standalone builder with every field at its declared default and every presence
        // bit clear.
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        // Same setup as the standalone builder, but edits are reported to the given parent.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // The branch body is empty, so this call has no effect for this message.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }

      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // The superclass clears the unknown fields; the lines below reset each field and its
        // presence bit in pairs.
        super.clear();
        // Each value is reset together with its bit, so after clear every hasX is false and build
        // fails until the required fields are set again.
        platform_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        osVer_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        brand_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        model_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        abis_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        imei_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        imei2_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        oaid_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        mac_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        androidId_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        scrWidth_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        scrHeight_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        signal_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        carrier_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        networkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        timezone_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        language_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        battery_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        totalRam_ = 0L;
        bitField0_ = (bitField0_ & ~0x00040000);
        totalRom_ = 0L;
        bitField0_ = (bitField0_ & ~0x00080000);
        gyro_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        clientId_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        ua_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        ip_ = "";
        bitField0_ = (bitField0_ & ~0x00800000);
        afId_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        idfv_ = "";
        bitField0_ = (bitField0_ & ~0x02000000);
        idfa_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        gaid_ = "";
        bitField0_ = (bitField0_ & ~0x08000000);
        ifHook_ = 0;
        bitField0_ = (bitField0_ & ~0x10000000);
        ifAdb_ = 0;
        bitField0_ = (bitField0_ & ~0x20000000);
        ifRoot_ = 0;
        bitField0_ = (bitField0_ & ~0x40000000);
        emulator_ = 0;
        // Clearing bit 0x80000000 uses ~0x80000000 = 0x7FFFFFFF, which keeps bits 0 to 30.
        bitField0_ = (bitField0_ & ~0x80000000);
        baid_ = "";
        // Fields 33 to 36 are cleared in bitField1_.
        bitField1_ = (bitField1_ & ~0x00000001);
        appleToken_ = "";
        bitField1_ = (bitField1_ & ~0x00000002);
        firstStart_ = 0;
        bitField1_ = (bitField1_ & ~0x00000004);
        fingerprintId_ = "";
        bitField1_ = (bitField1_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        // buildPartial skips the required-field check, so an incomplete builder can still be
        // cloned; only the present fields and unknown fields are carried into the copy.
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        // Same descriptor the message returns.
        return Device.internal_static_ProtoDevice_descriptor;
      }

      public ProtoDevice getDefaultInstanceForType() {
        // The shared empty message; its getters supply the values the clearX string methods
        // restore.
        return ProtoDevice.getDefaultInstance();
      }

      public ProtoDevice build() {
        // Builds first and checks afterwards, so a failed build still runs buildPartial.
        ProtoDevice result = buildPartial();
        if (!result.isInitialized()) {
          // Thrown when any of the 15 required fields is unset; for example a builder missing only
          // ua fails here.
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ProtoDevice buildPartial() {
        // The constructor takes only the unknown fields; values and bits are copied below.
        ProtoDevice result = new ProtoDevice(this);
        // Copied to locals so the builder's bits are read once and the result's bits are set in a
        // single assignment at the end.
        int from_bitField0_ = bitField0_;
        int from_bitField1_ = bitField1_;
        int to_bitField0_ = 0;
        int to_bitField1_ = 0;
        // A bit is carried over only if it is set here; values are copied either way, and an unset
        // field already holds its default from its initializer or from clear.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.platform_ = platform_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // The String or ByteString reference is shared with the builder. Both types are immutable
        // and later setters replace the reference, so the built message cannot be changed through
        // the builder.
        result.osVer_ = osVer_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.brand_ = brand_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.model_ = model_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.abis_ = abis_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.imei_ = imei_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.imei2_ = imei2_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.oaid_ = oaid_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.mac_ = mac_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.androidId_ = androidId_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.scrWidth_ = scrWidth_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.scrHeight_ = scrHeight_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.signal_ = signal_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.carrier_ = carrier_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.networkType_ = networkType_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.timezone_ = timezone_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.language_ = language_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.battery_ = battery_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.totalRam_ = totalRam_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.totalRom_ = totalRom_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.gyro_ = gyro_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.clientId_ = clientId_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.ua_ = ua_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.ip_ = ip_;
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.afId_ = afId_;
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.idfv_ = idfv_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x04000000;
        }
        result.idfa_ = idfa_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x08000000;
        }
        result.gaid_ = gaid_;
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x10000000;
        }
        result.ifHook_ = ifHook_;
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x20000000;
        }
        result.ifAdb_ = ifAdb_;
        if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
          to_bitField0_ |= 0x40000000;
        }
        result.ifRoot_ = ifRoot_;
        // Same sign-bit test as hasEmulator, now copying field 32's bit.
        if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
          to_bitField0_ |= 0x80000000;
        }
        result.emulator_ = emulator_;
        // Fields 33 to 36 move from bitField1_ to the result's bitField1_.
        if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
          to_bitField1_ |= 0x00000001;
        }
        result.baid_ = baid_;
        if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
          to_bitField1_ |= 0x00000002;
        }
        result.appleToken_ = appleToken_;
        if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
          to_bitField1_ |= 0x00000004;
        }
        result.firstStart_ = firstStart_;
        if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
          to_bitField1_ |= 0x00000008;
        }
        result.fingerprintId_ = fingerprintId_;
        // Presence is assigned after all values are in place; the result's memoized checks have
        // not run yet at this point.
        result.bitField0_ = to_bitField0_;
        result.bitField1_ = to_bitField1_;
        // Notifies the superclass that a message was built from this builder's current state.
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A ProtoDevice takes the typed path below; any other message type goes through the
        // superclass's descriptor-based merge.
        if (other instanceof ProtoDevice) {
          return mergeFrom((ProtoDevice) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ProtoDevice other) {
        // Merging the shared default instance changes nothing, so it returns at once. A different
        // empty message still runs through every check below, with no effect.
        if (other == ProtoDevice.getDefaultInstance()) return this;
        // Fields present in other overwrite this builder's values, and fields absent in other
        // leave them alone. For example, merging a message holding only platform = 2 into a
        // builder with platform = 1 and brand set gives platform 2 and keeps brand.
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasOsVer()) {
          // String fields copy the stored String or ByteString reference directly, with no
          // conversion, and set the bit and call onChanged by hand instead of going through
          // setOsVer.
          bitField0_ |= 0x00000002;
          osVer_ = other.osVer_;
          onChanged();
        }
        if (other.hasBrand()) {
          bitField0_ |= 0x00000004;
          brand_ = other.brand_;
          onChanged();
        }
        if (other.hasModel()) {
          bitField0_ |= 0x00000008;
          model_ = other.model_;
          onChanged();
        }
        if (other.hasAbis()) {
          bitField0_ |= 0x00000010;
          abis_ = other.abis_;
          onChanged();
        }
        if (other.hasImei()) {
          bitField0_ |= 0x00000020;
          imei_ = other.imei_;
          onChanged();
        }
        if (other.hasImei2()) {
          bitField0_ |= 0x00000040;
          imei2_ = other.imei2_;
          onChanged();
        }
        if (other.hasOaid()) {
          bitField0_ |= 0x00000080;
          oaid_ = other.oaid_;
          onChanged();
        }
        if (other.hasMac()) {
          bitField0_ |= 0x00000100;
          mac_ = other.mac_;
          onChanged();
        }
        if (other.hasAndroidId()) {
          bitField0_ |= 0x00000200;
          androidId_ = other.androidId_;
          onChanged();
        }
        if (other.hasScrWidth()) {
          // Numeric fields go through their setters, which set the bit and call onChanged.
          setScrWidth(other.getScrWidth());
        }
        if (other.hasScrHeight()) {
          setScrHeight(other.getScrHeight());
        }
        if (other.hasSignal()) {
          setSignal(other.getSignal());
        }
        if (other.hasCarrier()) {
          bitField0_ |= 0x00002000;
          carrier_ = other.carrier_;
          onChanged();
        }
        if (other.hasNetworkType()) {
          setNetworkType(other.getNetworkType());
        }
        if (other.hasTimezone()) {
          setTimezone(other.getTimezone());
        }
        if (other.hasLanguage()) {
          bitField0_ |= 0x00010000;
          language_ = other.language_;
          onChanged();
        }
        if (other.hasBattery()) {
          setBattery(other.getBattery());
        }
        if (other.hasTotalRam()) {
          setTotalRam(other.getTotalRam());
        }
        if (other.hasTotalRom()) {
          setTotalRom(other.getTotalRom());
        }
        if (other.hasGyro()) {
          bitField0_ |= 0x00100000;
          gyro_ = other.gyro_;
          onChanged();
        }
        if (other.hasClientId()) {
          bitField0_ |= 0x00200000;
          clientId_ = other.clientId_;
          onChanged();
        }
        if (other.hasUa()) {
          bitField0_ |= 0x00400000;
          ua_ = other.ua_;
          onChanged();
        }
        if (other.hasIp()) {
          bitField0_ |= 0x00800000;
          ip_ = other.ip_;
          onChanged();
        }
        if (other.hasAfId()) {
          bitField0_ |= 0x01000000;
          afId_ = other.afId_;
          onChanged();
        }
        if (other.hasIdfv()) {
          bitField0_ |= 0x02000000;
          idfv_ = other.idfv_;
          onChanged();
        }
        if (other.hasIdfa()) {
          bitField0_ |= 0x04000000;
          idfa_ = other.idfa_;
          onChanged();
        }
        if (other.hasGaid()) {
          bitField0_ |= 0x08000000;
          gaid_ = other.gaid_;
          onChanged();
        }
        if (other.hasIfHook()) {
          setIfHook(other.getIfHook());
        }
        if (other.hasIfAdb()) {
          setIfAdb(other.getIfAdb());
        }
        if (other.hasIfRoot()) {
          setIfRoot(other.getIfRoot());
        }
        if (other.hasEmulator()) {
          setEmulator(other.getEmulator());
        }
        if (other.hasBaid()) {
          // Fields 33 and above set their bit in bitField1_.
          bitField1_ |= 0x00000001;
          baid_ = other.baid_;
          onChanged();
        }
        if (other.hasAppleToken()) {
          bitField1_ |= 0x00000002;
          appleToken_ = other.appleToken_;
          onChanged();
        }
        if (other.hasFirstStart()) {
          setFirstStart(other.getFirstStart());
        }
        if (other.hasFingerprintId()) {
          bitField1_ |= 0x00000008;
          fingerprintId_ = other.fingerprintId_;
          onChanged();
        }
        // The superclass merges unknown fields, keeping entries from both sides.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        // Builders change, so unlike the message this check is not cached and re-runs the 15
        // required-field tests on each call.
        if (!hasPlatform()) {

          return false;
        }
        if (!hasOsVer()) {

          return false;
        }
        if (!hasBrand()) {

          return false;
        }
        if (!hasModel()) {

          return false;
        }
        if (!hasScrWidth()) {

          return false;
        }
        if (!hasScrHeight()) {

          return false;
        }
        if (!hasCarrier()) {

          return false;
        }
        if (!hasNetworkType()) {

          return false;
        }
        if (!hasTimezone()) {

          return false;
        }
        if (!hasLanguage()) {

          return false;
        }
        if (!hasTotalRam()) {

          return false;
        }
        if (!hasTotalRom()) {

          return false;
        }
        if (!hasGyro()) {

          return false;
        }
        if (!hasClientId()) {

          return false;
        }
        if (!hasUa()) {

          return false;
        }
        // Reached only when all required bits are set; optional fields play no part.
        return true;
      }

      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        ProtoDevice parsedMessage = null;
        try {
          // parsePartialFrom builds a complete temporary message, which is then merged into this
          // builder. Required fields are not checked here; build does that later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a decode error, the partial message attached by the stream constructor is taken
          // back so the finally block can still merge the fields read before the error; the
          // exception then goes on to the caller.
          parsedMessage = (ProtoDevice) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            // Runs on success and on a decode error. If any other exception is thrown,
            // parsedMessage stays null and nothing is merged.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The builder's own presence bits, laid out like the message's; buildPartial copies them bit
       * by bit.
       */
      private int bitField0_;
      private int bitField1_;

      // required int32 platform = 1;
      private int platform_;

      /**
       * <code>required int32 platform = 1;</code>
       */
      public boolean hasPlatform() {
        // Set by setPlatform or a merge and cleared by clearPlatform or clear.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>required int32 platform = 1;</code>
       */
      public int getPlatform() {
        return platform_;
      }

      /**
       * <code>required int32 platform = 1;</code>
       */
      public Builder setPlatform(int value) {
        // Any value, including 0, marks the field present.
        bitField0_ |= 0x00000001;
        platform_ = value;
        // Reports the edit to a parent builder, if there is one.
        onChanged();
        return this;
      }

      /**
       * <code>required int32 platform = 1;</code>
       */
      public Builder clearPlatform() {
        // Clears the bit and resets the value, so hasPlatform becomes false and build fails until
        // platform is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        platform_ = 0;
        onChanged();
        return this;
      }

      // required string osVer = 2;
      private Object osVer_ = "";

      /**
       * <code>required string osVer = 2;</code>
       */
      public boolean hasOsVer() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * <code>required string osVer = 2;</code>
       */
      public String getOsVer() {
        // Caches the decoded String whether or not the bytes were valid UTF-8, unlike the message
        // getter; a later getOsVerBytes then returns the re-encoded String rather than the
        // original bytes.
        Object ref = osVer_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          osVer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string osVer = 2;</code>
       */
      public ByteString
      getOsVerBytes() {
        // Replaces a cached String with its UTF-8 bytes, so the next buildPartial hands bytes to
        // the message.
        Object ref = osVer_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          osVer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string osVer = 2;</code>
       */
      public Builder setOsVer(
              String value) {
        // Rejecting null keeps osVer_ a String or a ByteString, which the getters depend on when
        // they cast.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        osVer_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string osVer = 2;</code>
       */
      public Builder clearOsVer() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores "" from the default instance, whose string fields initFields set.
        osVer_ = getDefaultInstance().getOsVer();
        onChanged();
        return this;
      }

      /**
       * <code>required string osVer = 2;</code>
       */
      public Builder setOsVerBytes(
              ByteString value) {
        // Stores the bytes as given without checking UTF-8; getOsVer decodes them later.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        osVer_ = value;
        onChanged();
        return this;
      }

      // required string brand = 3;
      private Object brand_ = "";

      /**
       * <code>required string brand = 3;</code>
       */
      public boolean hasBrand() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      /**
       * <code>required string brand = 3;</code>
       */
      public String getBrand() {
        // Decodes stored bytes once and keeps the String from then on.
        Object ref = brand_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          brand_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string brand = 3;</code>
       */
      public ByteString
      getBrandBytes() {
        Object ref = brand_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          brand_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string brand = 3;</code>
       */
      public Builder setBrand(
              String value) {
        // Same null rule as setOsVer; a null brand would break the casts in getBrand and
        // getBrandBytes.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        brand_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string brand = 3;</code>
       */
      public Builder clearBrand() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // The default instance supplies "", so clearBrand leaves the builder as if brand were
        // never set.
        brand_ = getDefaultInstance().getBrand();
        onChanged();
        return this;
      }

      /**
       * <code>required string brand = 3;</code>
       */
      public Builder setBrandBytes(
              ByteString value) {
        // Accepts any bytes; they reach the wire unchanged unless getBrand converts them to a
        // String first.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        brand_ = value;
        onChanged();
        return this;
      }

      // required string model = 4;
      private Object model_ = "";

      /**
       * <code>required string model = 4;</code>
       */
      public boolean hasModel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      /**
       * <code>required string model = 4;</code>
       */
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          model_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string model = 4;</code>
       */
      public ByteString
      getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          model_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string model = 4;</code>
       */
      public Builder setModel(
              String value) {
        // Sets bit 0x8 together with the value, so hasModel turns true at once.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        model_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string model = 4;</code>
       */
      public Builder clearModel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Clears bit 0x8; the builder fails isInitialized again until setModel or a merge supplies
        // model.
        model_ = getDefaultInstance().getModel();
        onChanged();
        return this;
      }

      /**
       * <code>required string model = 4;</code>
       */
      public Builder setModelBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        model_ = value;
        onChanged();
        return this;
      }

      // optional string abis = 5;
      private Object abis_ = "";

      /**
       * <code>optional string abis = 5;</code>
       */
      public boolean hasAbis() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      /**
       * <code>optional string abis = 5;</code>
       */
      public String getAbis() {
        Object ref = abis_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          abis_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string abis = 5;</code>
       */
      public ByteString
      getAbisBytes() {
        Object ref = abis_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          abis_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string abis = 5;</code>
       */
      public Builder setAbis(
              String value) {
        // abis is optional, so leaving it unset does not stop build.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        abis_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string abis = 5;</code>
       */
      public Builder clearAbis() {
        bitField0_ = (bitField0_ & ~0x00000010);
        abis_ = getDefaultInstance().getAbis();
        onChanged();
        return this;
      }

      /**
       * <code>optional string abis = 5;</code>
       */
      public Builder setAbisBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        abis_ = value;
        onChanged();
        return this;
      }

      // optional string imei = 6;
      private Object imei_ = "";

      /**
       * <code>optional string imei = 6;</code>
       */
      public boolean hasImei() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      /**
       * <code>optional string imei = 6;</code>
       */
      public String getImei() {
        Object ref = imei_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          imei_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string imei = 6;</code>
       */
      public ByteString
      getImeiBytes() {
        Object ref = imei_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          imei_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string imei = 6;</code>
       */
      public Builder setImei(
              String value) {
        // Sets bit 0x20 in bitField0_.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        imei_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string imei = 6;</code>
       */
      public Builder clearImei() {
        // The bit clears first, then the value goes back to the default instance's "".
        bitField0_ = (bitField0_ & ~0x00000020);
        imei_ = getDefaultInstance().getImei();
        onChanged();
        return this;
      }

      /**
       * <code>optional string imei = 6;</code>
       */
      public Builder setImeiBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        imei_ = value;
        onChanged();
        return this;
      }

      // optional string imei2 = 7;
      private Object imei2_ = "";

      /**
       * <code>optional string imei2 = 7;</code>
       */
      public boolean hasImei2() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }

      /**
       * <code>optional string imei2 = 7;</code>
       */
      public String getImei2() {
        Object ref = imei2_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          imei2_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string imei2 = 7;</code>
       */
      public ByteString
      getImei2Bytes() {
        Object ref = imei2_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          imei2_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string imei2 = 7;</code>
       */
      public Builder setImei2(
              String value) {
        // Sets bit 0x40.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        imei2_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string imei2 = 7;</code>
       */
      public Builder clearImei2() {
        bitField0_ = (bitField0_ & ~0x00000040);
        imei2_ = getDefaultInstance().getImei2();
        onChanged();
        return this;
      }

      /**
       * <code>optional string imei2 = 7;</code>
       */
      public Builder setImei2Bytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        imei2_ = value;
        onChanged();
        return this;
      }

      // optional string oaid = 8;
      private Object oaid_ = "";

      /**
       * <code>optional string oaid = 8;</code>
       */
      public boolean hasOaid() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }

      /**
       * <code>optional string oaid = 8;</code>
       */
      public String getOaid() {
        Object ref = oaid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          oaid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string oaid = 8;</code>
       */
      public ByteString
      getOaidBytes() {
        Object ref = oaid_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          oaid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string oaid = 8;</code>
       */
      public Builder setOaid(
              String value) {
        // Sets bit 0x80.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        oaid_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string oaid = 8;</code>
       */
      public Builder clearOaid() {
        bitField0_ = (bitField0_ & ~0x00000080);
        oaid_ = getDefaultInstance().getOaid();
        onChanged();
        return this;
      }

      /**
       * <code>optional string oaid = 8;</code>
       */
      public Builder setOaidBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        oaid_ = value;
        onChanged();
        return this;
      }

      // optional string mac = 9;
      private Object mac_ = "";

      /**
       * <code>optional string mac = 9;</code>
       */
      public boolean hasMac() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }

      /**
       * <code>optional string mac = 9;</code>
       */
      public String getMac() {
        Object ref = mac_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          mac_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string mac = 9;</code>
       */
      public ByteString
      getMacBytes() {
        Object ref = mac_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          mac_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string mac = 9;</code>
       */
      public Builder setMac(
              String value) {
        // Sets bit 0x100.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        mac_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string mac = 9;</code>
       */
      public Builder clearMac() {
        bitField0_ = (bitField0_ & ~0x00000100);
        mac_ = getDefaultInstance().getMac();
        onChanged();
        return this;
      }

      /**
       * <code>optional string mac = 9;</code>
       */
      public Builder setMacBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        mac_ = value;
        onChanged();
        return this;
      }

      // optional string androidId = 10;
      private Object androidId_ = "";

      /**
       * <code>optional string androidId = 10;</code>
       */
      public boolean hasAndroidId() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }

      /**
       * <code>optional string androidId = 10;</code>
       */
      public String getAndroidId() {
        Object ref = androidId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          androidId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string androidId = 10;</code>
       */
      public ByteString
      getAndroidIdBytes() {
        Object ref = androidId_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          androidId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string androidId = 10;</code>
       */
      public Builder setAndroidId(
              String value) {
        // Sets bit 0x200.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        androidId_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string androidId = 10;</code>
       */
      public Builder clearAndroidId() {
        bitField0_ = (bitField0_ & ~0x00000200);
        androidId_ = getDefaultInstance().getAndroidId();
        onChanged();
        return this;
      }

      /**
       * <code>optional string androidId = 10;</code>
       */
      public Builder setAndroidIdBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        androidId_ = value;
        onChanged();
        return this;
      }

      // required int32 scrWidth = 11;
      private int scrWidth_;

      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public boolean hasScrWidth() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }

      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public int getScrWidth() {
        return scrWidth_;
      }

      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public Builder setScrWidth(int value) {
        // Sets bit 0x400; scrWidth is required, so build needs this or a merge.
        bitField0_ |= 0x00000400;
        scrWidth_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public Builder clearScrWidth() {
        // Resets to 0 and clears the bit; after this the builder is not initialized.
        bitField0_ = (bitField0_ & ~0x00000400);
        scrWidth_ = 0;
        onChanged();
        return this;
      }

      // required int32 scrHeight = 12;
      private int scrHeight_;

      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public boolean hasScrHeight() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }

      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public int getScrHeight() {
        return scrHeight_;
      }

      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public Builder setScrHeight(int value) {
        // Sets bit 0x800; required.
        bitField0_ |= 0x00000800;
        scrHeight_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public Builder clearScrHeight() {
        bitField0_ = (bitField0_ & ~0x00000800);
        scrHeight_ = 0;
        onChanged();
        return this;
      }

      // optional int32 signal = 13;
      private int signal_;

      /**
       * <code>optional int32 signal = 13;</code>
       */
      public boolean hasSignal() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }

      /**
       * <code>optional int32 signal = 13;</code>
       */
      public int getSignal() {
        return signal_;
      }

      /**
       * <code>optional int32 signal = 13;</code>
       */
      public Builder setSignal(int value) {
        // Sets bit 0x1000; optional.
        bitField0_ |= 0x00001000;
        signal_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 signal = 13;</code>
       */
      public Builder clearSignal() {
        bitField0_ = (bitField0_ & ~0x00001000);
        signal_ = 0;
        onChanged();
        return this;
      }

      // required string carrier = 14;
      private Object carrier_ = "";

      /**
       * <code>required string carrier = 14;</code>
       */
      public boolean hasCarrier() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }

      /**
       * <code>required string carrier = 14;</code>
       */
      public String getCarrier() {
        Object ref = carrier_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          carrier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string carrier = 14;</code>
       */
      public ByteString
      getCarrierBytes() {
        Object ref = carrier_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          carrier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string carrier = 14;</code>
       */
      public Builder setCarrier(
              String value) {
        // Required string field; null is refused so the Object field always holds a String or
        // ByteString.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        carrier_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string carrier = 14;</code>
       */
      public Builder clearCarrier() {
        bitField0_ = (bitField0_ & ~0x00002000);
        carrier_ = getDefaultInstance().getCarrier();
        onChanged();
        return this;
      }

      /**
       * <code>required string carrier = 14;</code>
       */
      public Builder setCarrierBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        carrier_ = value;
        onChanged();
        return this;
      }

      // required int32 networkType = 15;
      private int networkType_;

      /**
       * <code>required int32 networkType = 15;</code>
       */
      public boolean hasNetworkType() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }

      /**
       * <code>required int32 networkType = 15;</code>
       */
      public int getNetworkType() {
        return networkType_;
      }

      /**
       * <code>required int32 networkType = 15;</code>
       */
      public Builder setNetworkType(int value) {
        // Sets bit 0x4000; required.
        bitField0_ |= 0x00004000;
        networkType_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required int32 networkType = 15;</code>
       */
      public Builder clearNetworkType() {
        bitField0_ = (bitField0_ & ~0x00004000);
        networkType_ = 0;
        onChanged();
        return this;
      }

      // required int32 timezone = 16;
      private int timezone_;

      /**
       * <code>required int32 timezone = 16;</code>
       */
      public boolean hasTimezone() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }

      /**
       * <code>required int32 timezone = 16;</code>
       */
      public int getTimezone() {
        return timezone_;
      }

      /**
       * <code>required int32 timezone = 16;</code>
       */
      public Builder setTimezone(int value) {
        // Sets bit 0x8000; required.
        bitField0_ |= 0x00008000;
        timezone_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required int32 timezone = 16;</code>
       */
      public Builder clearTimezone() {
        bitField0_ = (bitField0_ & ~0x00008000);
        timezone_ = 0;
        onChanged();
        return this;
      }

      // required string language = 17;
      private Object language_ = "";

      /**
       * <code>required string language = 17;</code>
       */
      public boolean hasLanguage() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }

      /**
       * <code>required string language = 17;</code>
       */
      public String getLanguage() {
        Object ref = language_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          language_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string language = 17;</code>
       */
      public ByteString
      getLanguageBytes() {
        Object ref = language_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          language_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string language = 17;</code>
       */
      public Builder setLanguage(
              String value) {
        // Required string, bit 0x10000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        language_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string language = 17;</code>
       */
      public Builder clearLanguage() {
        bitField0_ = (bitField0_ & ~0x00010000);
        language_ = getDefaultInstance().getLanguage();
        onChanged();
        return this;
      }

      /**
       * <code>required string language = 17;</code>
       */
      public Builder setLanguageBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        language_ = value;
        onChanged();
        return this;
      }

      // optional int32 battery = 18;
      private int battery_;

      /**
       * <code>optional int32 battery = 18;</code>
       */
      public boolean hasBattery() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }

      /**
       * <code>optional int32 battery = 18;</code>
       */
      public int getBattery() {
        return battery_;
      }

      /**
       * <code>optional int32 battery = 18;</code>
       */
      public Builder setBattery(int value) {
        // Sets bit 0x20000; optional.
        bitField0_ |= 0x00020000;
        battery_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 battery = 18;</code>
       */
      public Builder clearBattery() {
        bitField0_ = (bitField0_ & ~0x00020000);
        battery_ = 0;
        onChanged();
        return this;
      }

      // required int64 totalRam = 19;
      private long totalRam_;

      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public boolean hasTotalRam() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }

      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public long getTotalRam() {
        return totalRam_;
      }

      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public Builder setTotalRam(long value) {
        // Sets bit 0x40000; takes a long, matching the int64 field.
        bitField0_ |= 0x00040000;
        totalRam_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public Builder clearTotalRam() {
        bitField0_ = (bitField0_ & ~0x00040000);
        totalRam_ = 0L;
        onChanged();
        return this;
      }

      // required int64 totalRom = 20;
      private long totalRom_;

      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public boolean hasTotalRom() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }

      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public long getTotalRom() {
        return totalRom_;
      }

      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public Builder setTotalRom(long value) {
        // Sets bit 0x80000; required.
        bitField0_ |= 0x00080000;
        totalRom_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public Builder clearTotalRom() {
        bitField0_ = (bitField0_ & ~0x00080000);
        totalRom_ = 0L;
        onChanged();
        return this;
      }

      // required string gyro = 21;
      private Object gyro_ = "";

      /**
       * <code>required string gyro = 21;</code>
       */
      public boolean hasGyro() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }

      /**
       * <code>required string gyro = 21;</code>
       */
      public String getGyro() {
        Object ref = gyro_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          gyro_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string gyro = 21;</code>
       */
      public ByteString
      getGyroBytes() {
        Object ref = gyro_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          gyro_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string gyro = 21;</code>
       */
      public Builder setGyro(
              String value) {
        // Required string, bit 0x100000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00100000;
        gyro_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string gyro = 21;</code>
       */
      public Builder clearGyro() {
        bitField0_ = (bitField0_ & ~0x00100000);
        gyro_ = getDefaultInstance().getGyro();
        onChanged();
        return this;
      }

      /**
       * <code>required string gyro = 21;</code>
       */
      public Builder setGyroBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00100000;
        gyro_ = value;
        onChanged();
        return this;
      }

      // required string clientId = 22;
      private Object clientId_ = "";

      /**
       * <code>required string clientId = 22;</code>
       */
      public boolean hasClientId() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }

      /**
       * <code>required string clientId = 22;</code>
       */
      public String getClientId() {
        Object ref = clientId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          clientId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string clientId = 22;</code>
       */
      public ByteString
      getClientIdBytes() {
        Object ref = clientId_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          clientId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string clientId = 22;</code>
       */
      public Builder setClientId(
              String value) {
        // Required string, bit 0x200000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00200000;
        clientId_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string clientId = 22;</code>
       */
      public Builder clearClientId() {
        bitField0_ = (bitField0_ & ~0x00200000);
        clientId_ = getDefaultInstance().getClientId();
        onChanged();
        return this;
      }

      /**
       * <code>required string clientId = 22;</code>
       */
      public Builder setClientIdBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00200000;
        clientId_ = value;
        onChanged();
        return this;
      }

      // required string ua = 23;
      private Object ua_ = "";

      /**
       * <code>required string ua = 23;</code>
       */
      public boolean hasUa() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }

      /**
       * <code>required string ua = 23;</code>
       */
      public String getUa() {
        Object ref = ua_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          ua_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string ua = 23;</code>
       */
      public ByteString
      getUaBytes() {
        Object ref = ua_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          ua_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string ua = 23;</code>
       */
      public Builder setUa(
              String value) {
        // Required string, bit 0x400000; the last bit isInitialized checks.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00400000;
        ua_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>required string ua = 23;</code>
       */
      public Builder clearUa() {
        bitField0_ = (bitField0_ & ~0x00400000);
        ua_ = getDefaultInstance().getUa();
        onChanged();
        return this;
      }

      /**
       * <code>required string ua = 23;</code>
       */
      public Builder setUaBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00400000;
        ua_ = value;
        onChanged();
        return this;
      }

      // optional string ip = 24;
      private Object ip_ = "";

      /**
       * <code>optional string ip = 24;</code>
       */
      public boolean hasIp() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }

      /**
       * <code>optional string ip = 24;</code>
       */
      public String getIp() {
        Object ref = ip_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          ip_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string ip = 24;</code>
       */
      public ByteString
      getIpBytes() {
        Object ref = ip_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          ip_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string ip = 24;</code>
       */
      public Builder setIp(
              String value) {
        // Optional string, bit 0x800000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        ip_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string ip = 24;</code>
       */
      public Builder clearIp() {
        bitField0_ = (bitField0_ & ~0x00800000);
        ip_ = getDefaultInstance().getIp();
        onChanged();
        return this;
      }

      /**
       * <code>optional string ip = 24;</code>
       */
      public Builder setIpBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        ip_ = value;
        onChanged();
        return this;
      }

      // optional string afId = 25;
      private Object afId_ = "";

      /**
       * <code>optional string afId = 25;</code>
       */
      public boolean hasAfId() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }

      /**
       * <code>optional string afId = 25;</code>
       */
      public String getAfId() {
        Object ref = afId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          afId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string afId = 25;</code>
       */
      public ByteString
      getAfIdBytes() {
        Object ref = afId_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          afId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string afId = 25;</code>
       */
      public Builder setAfId(
              String value) {
        // Optional string, bit 0x1000000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x01000000;
        afId_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string afId = 25;</code>
       */
      public Builder clearAfId() {
        bitField0_ = (bitField0_ & ~0x01000000);
        afId_ = getDefaultInstance().getAfId();
        onChanged();
        return this;
      }

      /**
       * <code>optional string afId = 25;</code>
       */
      public Builder setAfIdBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x01000000;
        afId_ = value;
        onChanged();
        return this;
      }

      // optional string idfv = 26;
      private Object idfv_ = "";

      /**
       * <code>optional string idfv = 26;</code>
       */
      public boolean hasIdfv() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }

      /**
       * <code>optional string idfv = 26;</code>
       */
      public String getIdfv() {
        Object ref = idfv_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          idfv_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string idfv = 26;</code>
       */
      public ByteString
      getIdfvBytes() {
        Object ref = idfv_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          idfv_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string idfv = 26;</code>
       */
      public Builder setIdfv(
              String value) {
        // Optional string, bit 0x2000000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x02000000;
        idfv_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string idfv = 26;</code>
       */
      public Builder clearIdfv() {
        bitField0_ = (bitField0_ & ~0x02000000);
        idfv_ = getDefaultInstance().getIdfv();
        onChanged();
        return this;
      }

      /**
       * <code>optional string idfv = 26;</code>
       */
      public Builder setIdfvBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x02000000;
        idfv_ = value;
        onChanged();
        return this;
      }

      // optional string idfa = 27;
      private Object idfa_ = "";

      /**
       * <code>optional string idfa = 27;</code>
       */
      public boolean hasIdfa() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }

      /**
       * <code>optional string idfa = 27;</code>
       */
      public String getIdfa() {
        Object ref = idfa_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          idfa_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string idfa = 27;</code>
       */
      public ByteString
      getIdfaBytes() {
        Object ref = idfa_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          idfa_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string idfa = 27;</code>
       */
      public Builder setIdfa(
              String value) {
        // Optional string, bit 0x4000000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x04000000;
        idfa_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string idfa = 27;</code>
       */
      public Builder clearIdfa() {
        bitField0_ = (bitField0_ & ~0x04000000);
        idfa_ = getDefaultInstance().getIdfa();
        onChanged();
        return this;
      }

      /**
       * <code>optional string idfa = 27;</code>
       */
      public Builder setIdfaBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x04000000;
        idfa_ = value;
        onChanged();
        return this;
      }

      // optional string gaid = 28;
      private Object gaid_ = "";

      /**
       * <code>optional string gaid = 28;</code>
       */
      public boolean hasGaid() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }

      /**
       * <code>optional string gaid = 28;</code>
       */
      public String getGaid() {
        Object ref = gaid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          gaid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string gaid = 28;</code>
       */
      public ByteString
      getGaidBytes() {
        Object ref = gaid_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          gaid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string gaid = 28;</code>
       */
      public Builder setGaid(
              String value) {
        // Optional string, bit 0x8000000.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x08000000;
        gaid_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string gaid = 28;</code>
       */
      public Builder clearGaid() {
        bitField0_ = (bitField0_ & ~0x08000000);
        gaid_ = getDefaultInstance().getGaid();
        onChanged();
        return this;
      }

      /**
       * <code>optional string gaid = 28;</code>
       */
      public Builder setGaidBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x08000000;
        gaid_ = value;
        onChanged();
        return this;
      }

      // optional int32 ifHook = 29;
      private int ifHook_;

      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public boolean hasIfHook() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }

      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public int getIfHook() {
        return ifHook_;
      }

      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public Builder setIfHook(int value) {
        // Sets bit 0x10000000; optional.
        bitField0_ |= 0x10000000;
        ifHook_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public Builder clearIfHook() {
        bitField0_ = (bitField0_ & ~0x10000000);
        ifHook_ = 0;
        onChanged();
        return this;
      }

      // optional int32 ifAdb = 30;
      private int ifAdb_;

      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public boolean hasIfAdb() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }

      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public int getIfAdb() {
        return ifAdb_;
      }

      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public Builder setIfAdb(int value) {
        // Sets bit 0x20000000; optional.
        bitField0_ |= 0x20000000;
        ifAdb_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public Builder clearIfAdb() {
        bitField0_ = (bitField0_ & ~0x20000000);
        ifAdb_ = 0;
        onChanged();
        return this;
      }

      // optional int32 ifRoot = 31;
      private int ifRoot_;

      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public boolean hasIfRoot() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }

      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public int getIfRoot() {
        return ifRoot_;
      }

      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public Builder setIfRoot(int value) {
        // Sets bit 0x40000000; optional.
        bitField0_ |= 0x40000000;
        ifRoot_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public Builder clearIfRoot() {
        bitField0_ = (bitField0_ & ~0x40000000);
        ifRoot_ = 0;
        onChanged();
        return this;
      }

      // optional int32 emulator = 32;
      private int emulator_;

      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public boolean hasEmulator() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }

      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public int getEmulator() {
        return emulator_;
      }

      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public Builder setEmulator(int value) {
        // Sets the sign bit 0x80000000 of bitField0_; bitwise or works on it like on any other
        // bit.
        bitField0_ |= 0x80000000;
        emulator_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public Builder clearEmulator() {
        // Clears the sign bit with mask 0x7FFFFFFF and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x80000000);
        emulator_ = 0;
        onChanged();
        return this;
      }

      // optional string baid = 33;
      private Object baid_ = "";

      /**
       * <code>optional string baid = 33;</code>
       */
      public boolean hasBaid() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>optional string baid = 33;</code>
       */
      public String getBaid() {
        Object ref = baid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          baid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string baid = 33;</code>
       */
      public ByteString
      getBaidBytes() {
        Object ref = baid_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          baid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string baid = 33;</code>
       */
      public Builder setBaid(
              String value) {
        // Optional string stored in bitField1_, bit 0x1.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000001;
        baid_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string baid = 33;</code>
       */
      public Builder clearBaid() {
        bitField1_ = (bitField1_ & ~0x00000001);
        baid_ = getDefaultInstance().getBaid();
        onChanged();
        return this;
      }

      /**
       * <code>optional string baid = 33;</code>
       */
      public Builder setBaidBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000001;
        baid_ = value;
        onChanged();
        return this;
      }

      // optional string appleToken = 34;
      private Object appleToken_ = "";

      /**
       * <code>optional string appleToken = 34;</code>
       */
      public boolean hasAppleToken() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
      }

      /**
       * <code>optional string appleToken = 34;</code>
       */
      public String getAppleToken() {
        Object ref = appleToken_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          appleToken_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string appleToken = 34;</code>
       */
      public ByteString
      getAppleTokenBytes() {
        Object ref = appleToken_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          appleToken_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string appleToken = 34;</code>
       */
      public Builder setAppleToken(
              String value) {
        // Optional string, bit 0x2 of bitField1_.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000002;
        appleToken_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string appleToken = 34;</code>
       */
      public Builder clearAppleToken() {
        bitField1_ = (bitField1_ & ~0x00000002);
        appleToken_ = getDefaultInstance().getAppleToken();
        onChanged();
        return this;
      }

      /**
       * <code>optional string appleToken = 34;</code>
       */
      public Builder setAppleTokenBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000002;
        appleToken_ = value;
        onChanged();
        return this;
      }

      // optional int32 firstStart = 35;
      private int firstStart_;

      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public boolean hasFirstStart() {
        return ((bitField1_ & 0x00000004) == 0x00000004);
      }

      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public int getFirstStart() {
        return firstStart_;
      }

      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public Builder setFirstStart(int value) {
        // Sets bit 0x4 of bitField1_; optional.
        bitField1_ |= 0x00000004;
        firstStart_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public Builder clearFirstStart() {
        bitField1_ = (bitField1_ & ~0x00000004);
        firstStart_ = 0;
        onChanged();
        return this;
      }

      // optional string fingerprintId = 36;
      private Object fingerprintId_ = "";

      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public boolean hasFingerprintId() {
        return ((bitField1_ & 0x00000008) == 0x00000008);
      }

      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public String getFingerprintId() {
        Object ref = fingerprintId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
                  .toStringUtf8();
          fingerprintId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public ByteString
      getFingerprintIdBytes() {
        Object ref = fingerprintId_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          fingerprintId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public Builder setFingerprintId(
              String value) {
        // Optional string, bit 0x8 of bitField1_.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000008;
        fingerprintId_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public Builder clearFingerprintId() {
        bitField1_ = (bitField1_ & ~0x00000008);
        fingerprintId_ = getDefaultInstance().getFingerprintId();
        onChanged();
        return this;
      }

      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public Builder setFingerprintIdBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000008;
        fingerprintId_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ProtoDevice)
    }

    static {
      // Builds the default instance without field setup, then initFields fills the zero and
      // empty-string defaults. Its presence bits stay 0, so every hasX returns false on it.
      defaultInstance = new ProtoDevice(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:ProtoDevice)
  }

  /**
   * Read interface shared by ProtoDevice and its Builder, so code can read either a built message
   * or one still being assembled through the same has, get and getBytes methods.
   */
  public interface ProtoDeviceOrBuilder
          extends MessageOrBuilder {

    // required int32 platform = 1;

    /**
     * <code>required int32 platform = 1;</code>
     */
    boolean hasPlatform();

    /**
     * <code>required int32 platform = 1;</code>
     */
    int getPlatform();

    // required string osVer = 2;

    /**
     * <code>required string osVer = 2;</code>
     */
    boolean hasOsVer();

    /**
     * <code>required string osVer = 2;</code>
     */
    String getOsVer();

    /**
     * <code>required string osVer = 2;</code>
     */
    ByteString
    getOsVerBytes();

    // required string brand = 3;

    /**
     * <code>required string brand = 3;</code>
     */
    boolean hasBrand();

    /**
     * <code>required string brand = 3;</code>
     */
    String getBrand();

    /**
     * <code>required string brand = 3;</code>
     */
    ByteString
    getBrandBytes();

    // required string model = 4;

    /**
     * <code>required string model = 4;</code>
     */
    boolean hasModel();

    /**
     * <code>required string model = 4;</code>
     */
    String getModel();

    /**
     * <code>required string model = 4;</code>
     */
    ByteString
    getModelBytes();

    // optional string abis = 5;

    /**
     * <code>optional string abis = 5;</code>
     */
    boolean hasAbis();

    /**
     * <code>optional string abis = 5;</code>
     */
    String getAbis();

    /**
     * <code>optional string abis = 5;</code>
     */
    ByteString
    getAbisBytes();

    // optional string imei = 6;

    /**
     * <code>optional string imei = 6;</code>
     */
    boolean hasImei();

    /**
     * <code>optional string imei = 6;</code>
     */
    String getImei();

    /**
     * <code>optional string imei = 6;</code>
     */
    ByteString
    getImeiBytes();

    // optional string imei2 = 7;

    /**
     * <code>optional string imei2 = 7;</code>
     */
    boolean hasImei2();

    /**
     * <code>optional string imei2 = 7;</code>
     */
    String getImei2();

    /**
     * <code>optional string imei2 = 7;</code>
     */
    ByteString
    getImei2Bytes();

    // optional string oaid = 8;

    /**
     * <code>optional string oaid = 8;</code>
     */
    boolean hasOaid();

    /**
     * <code>optional string oaid = 8;</code>
     */
    String getOaid();

    /**
     * <code>optional string oaid = 8;</code>
     */
    ByteString
    getOaidBytes();

    // optional string mac = 9;

    /**
     * <code>optional string mac = 9;</code>
     */
    boolean hasMac();

    /**
     * <code>optional string mac = 9;</code>
     */
    String getMac();

    /**
     * <code>optional string mac = 9;</code>
     */
    ByteString
    getMacBytes();

    // optional string androidId = 10;

    /**
     * <code>optional string androidId = 10;</code>
     */
    boolean hasAndroidId();

    /**
     * <code>optional string androidId = 10;</code>
     */
    String getAndroidId();

    /**
     * <code>optional string androidId = 10;</code>
     */
    ByteString
    getAndroidIdBytes();

    // required int32 scrWidth = 11;

    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    boolean hasScrWidth();

    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    int getScrWidth();

    // required int32 scrHeight = 12;

    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    boolean hasScrHeight();

    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    int getScrHeight();

    // optional int32 signal = 13;

    /**
     * <code>optional int32 signal = 13;</code>
     */
    boolean hasSignal();

    /**
     * <code>optional int32 signal = 13;</code>
     */
    int getSignal();

    // required string carrier = 14;

    /**
     * <code>required string carrier = 14;</code>
     */
    boolean hasCarrier();

    /**
     * <code>required string carrier = 14;</code>
     */
    String getCarrier();

    /**
     * <code>required string carrier = 14;</code>
     */
    ByteString
    getCarrierBytes();

    // required int32 networkType = 15;

    /**
     * <code>required int32 networkType = 15;</code>
     */
    boolean hasNetworkType();

    /**
     * <code>required int32 networkType = 15;</code>
     */
    int getNetworkType();

    // required int32 timezone = 16;

    /**
     * <code>required int32 timezone = 16;</code>
     */
    boolean hasTimezone();

    /**
     * <code>required int32 timezone = 16;</code>
     */
    int getTimezone();

    // required string language = 17;

    /**
     * <code>required string language = 17;</code>
     */
    boolean hasLanguage();

    /**
     * <code>required string language = 17;</code>
     */
    String getLanguage();

    /**
     * <code>required string language = 17;</code>
     */
    ByteString
    getLanguageBytes();

    // optional int32 battery = 18;

    /**
     * <code>optional int32 battery = 18;</code>
     */
    boolean hasBattery();

    /**
     * <code>optional int32 battery = 18;</code>
     */
    int getBattery();

    // required int64 totalRam = 19;

    /**
     * <code>required int64 totalRam = 19;</code>
     */
    boolean hasTotalRam();

    /**
     * <code>required int64 totalRam = 19;</code>
     */
    long getTotalRam();

    // required int64 totalRom = 20;

    /**
     * <code>required int64 totalRom = 20;</code>
     */
    boolean hasTotalRom();

    /**
     * <code>required int64 totalRom = 20;</code>
     */
    long getTotalRom();

    // required string gyro = 21;

    /**
     * <code>required string gyro = 21;</code>
     */
    boolean hasGyro();

    /**
     * <code>required string gyro = 21;</code>
     */
    String getGyro();

    /**
     * <code>required string gyro = 21;</code>
     */
    ByteString
    getGyroBytes();

    // required string clientId = 22;

    /**
     * <code>required string clientId = 22;</code>
     */
    boolean hasClientId();

    /**
     * <code>required string clientId = 22;</code>
     */
    String getClientId();

    /**
     * <code>required string clientId = 22;</code>
     */
    ByteString
    getClientIdBytes();

    // required string ua = 23;

    /**
     * <code>required string ua = 23;</code>
     */
    boolean hasUa();

    /**
     * <code>required string ua = 23;</code>
     */
    String getUa();

    /**
     * <code>required string ua = 23;</code>
     */
    ByteString
    getUaBytes();

    // optional string ip = 24;

    /**
     * <code>optional string ip = 24;</code>
     */
    boolean hasIp();

    /**
     * <code>optional string ip = 24;</code>
     */
    String getIp();

    /**
     * <code>optional string ip = 24;</code>
     */
    ByteString
    getIpBytes();

    // optional string afId = 25;

    /**
     * <code>optional string afId = 25;</code>
     */
    boolean hasAfId();

    /**
     * <code>optional string afId = 25;</code>
     */
    String getAfId();

    /**
     * <code>optional string afId = 25;</code>
     */
    ByteString
    getAfIdBytes();

    // optional string idfv = 26;

    /**
     * <code>optional string idfv = 26;</code>
     */
    boolean hasIdfv();

    /**
     * <code>optional string idfv = 26;</code>
     */
    String getIdfv();

    /**
     * <code>optional string idfv = 26;</code>
     */
    ByteString
    getIdfvBytes();

    // optional string idfa = 27;

    /**
     * <code>optional string idfa = 27;</code>
     */
    boolean hasIdfa();

    /**
     * <code>optional string idfa = 27;</code>
     */
    String getIdfa();

    /**
     * <code>optional string idfa = 27;</code>
     */
    ByteString
    getIdfaBytes();

    // optional string gaid = 28;

    /**
     * <code>optional string gaid = 28;</code>
     */
    boolean hasGaid();

    /**
     * <code>optional string gaid = 28;</code>
     */
    String getGaid();

    /**
     * <code>optional string gaid = 28;</code>
     */
    ByteString
    getGaidBytes();

    // optional int32 ifHook = 29;

    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    boolean hasIfHook();

    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    int getIfHook();

    // optional int32 ifAdb = 30;

    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    boolean hasIfAdb();

    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    int getIfAdb();

    // optional int32 ifRoot = 31;

    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    boolean hasIfRoot();

    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    int getIfRoot();

    // optional int32 emulator = 32;

    /**
     * <code>optional int32 emulator = 32;</code>
     */
    boolean hasEmulator();

    /**
     * <code>optional int32 emulator = 32;</code>
     */
    int getEmulator();

    // optional string baid = 33;

    /**
     * <code>optional string baid = 33;</code>
     */
    boolean hasBaid();

    /**
     * <code>optional string baid = 33;</code>
     */
    String getBaid();

    /**
     * <code>optional string baid = 33;</code>
     */
    ByteString
    getBaidBytes();

    // optional string appleToken = 34;

    /**
     * <code>optional string appleToken = 34;</code>
     */
    boolean hasAppleToken();

    /**
     * <code>optional string appleToken = 34;</code>
     */
    String getAppleToken();

    /**
     * <code>optional string appleToken = 34;</code>
     */
    ByteString
    getAppleTokenBytes();

    // optional int32 firstStart = 35;

    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    boolean hasFirstStart();

    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    int getFirstStart();

    // optional string fingerprintId = 36;

    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    boolean hasFingerprintId();

    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    String getFingerprintId();

    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    ByteString
    getFingerprintIdBytes();
  }

  /**
   * Message descriptor assigned by the static initializer below; getDescriptor methods on both
   * classes read it.
   */
  private static Descriptors.Descriptor
          internal_static_ProtoDevice_descriptor;
  /**
   * Accessor table built once alongside the descriptor and shared by the message and builder.
   */
  private static
  GeneratedMessage.FieldAccessorTable
          internal_static_ProtoDevice_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    // Returns the file-level descriptor built in the static initializer.
    return descriptor;
  }

  /**
   * File descriptor set by the assigner callback during static initialization.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized descriptor of the schema file held in escaped string form;
    // internalBuildGeneratedFileFrom parses it, so it has to agree with the field numbers, types
    // and required or optional labels used by the code above.
    String[] descriptorData = {
            "\n\030proto/orion/device.proto\"\327\004\n\013ProtoDevi"
                    + "ce\022\020\n\010platform\030\001 \002(\005\022\r\n\005osVer\030\002 \002(\t\022\r\n\005b"
                    + "rand\030\003 \002(\t\022\r\n\005model\030\004 \002(\t\022\014\n\004abis\030\005 \001(\t\022"
                    + "\014\n\004imei\030\006 \001(\t\022\r\n\005imei2\030\007 \001(\t\022\014\n\004oaid\030\010 \001"
                    + "(\t\022\013\n\003mac\030\t \001(\t\022\021\n\tandroidId\030\n \001(\t\022\020\n\bsc"
                    + "rWidth\030\013 \002(\005\022\021\n\tscrHeight\030\014 \002(\005\022\016\n\006signa"
                    + "l\030\r \001(\005\022\017\n\007carrier\030\016 \002(\t\022\023\n\013networkType\030"
                    + "\017 \002(\005\022\020\n\010timezone\030\020 \002(\005\022\020\n\010language\030\021 \002("
                    + "\t\022\017\n\007battery\030\022 \001(\005\022\020\n\010totalRam\030\023 \002(\003\022\020\n\b"
                    + "totalRom\030\024 \002(\003\022\014\n\004gyro\030\025 \002(\t\022\020\n\010clientId"
                    + "\030\026 \002(\t\022\n\n\002ua\030\027 \002(\t\022\n\n\002ip\030\030 \001(\t\022\014\n\004afId\030\031 "
                    + "\001(\t\022\014\n\004idfv\030\032 \001(\t\022\014\n\004idfa\030\033 \001(\t\022\014\n\004gaid\030"
                    + "\034 \001(\t\022\016\n\006ifHook\030\035 \001(\005\022\r\n\005ifAdb\030\036 \001(\005\022\016\n\006"
                    + "ifRoot\030\037 \001(\005\022\020\n\010emulator\030  \001(\005\022\014\n\004baid\030!"
                    + " \001(\t\022\022\n\nappleToken\030\" \001(\t\022\022\n\nfirstStart\030#"
                    + " \001(\005\022\025\n\rfingerprintId\030$ \001(\tB#\n\031com.boke."
                    + "orion.core.protoB\006Device"
    };
    // Callback run once the file descriptor is built; it stores the descriptor and derives the
    // message descriptor and accessor table from it.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
              public ExtensionRegistry assignDescriptors(
                      Descriptors.FileDescriptor root) {
                descriptor = root;
                // Takes the first message type in the file as ProtoDevice's descriptor.
                internal_static_ProtoDevice_descriptor =
                        getDescriptor().getMessageTypes().get(0);
                // The 36 camel-case names are listed in field order. The table resolves each one
                // by reflection to the matching has, get, set and clear methods, so renaming a
                // method or reordering this array breaks reflective access.
                internal_static_ProtoDevice_fieldAccessorTable = new
                        GeneratedMessage.FieldAccessorTable(
                        internal_static_ProtoDevice_descriptor,
                        new String[]{"Platform", "OsVer", "Brand", "Model", "Abis", "Imei", "Imei2", "Oaid", "Mac", "AndroidId", "ScrWidth", "ScrHeight", "Signal", "Carrier", "NetworkType", "Timezone", "Language", "Battery", "TotalRam", "TotalRom", "Gyro", "ClientId", "Ua", "Ip", "AfId", "Idfv", "Idfa", "Gaid", "IfHook", "IfAdb", "IfRoot", "Emulator", "Baid", "AppleToken", "FirstStart", "FingerprintId",});
                // Returning null means no extension registry has to be filled, since no extensions
                // are declared.
                return null;
              }
            };
    // The empty array means this file depends on no other descriptor files.
    Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[]{
                    }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
