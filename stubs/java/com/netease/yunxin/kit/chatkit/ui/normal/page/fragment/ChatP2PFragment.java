// Stand-in for chatkit-ui's normal-skin ChatP2PFragment (no registry serves the kit): the P2P chat
// page over the tree's NormalChatFragmentBinding. It reads the peer's account from the argument
// RouterConstant.CHAT_ID_KRY, shows the conversation with the peer's name as title, sends what is
// typed (the keyboard's send key), pictures from the album (through ChatKitClient's picture
// chooser when one is set) or the camera, and offers copy, reply, delete and recall on a long press.
// A ChatUIConfig set before the page starts customises it: the input bar and its more panel, the
// long-press menu, taps on avatars and failed messages, and the view itself.
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.kit.chatkit.listener.MediaChooseConfig;
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo;
import com.netease.yunxin.kit.chatkit.ui.ActionConstants;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.IPictureChooseEngine;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatFragmentBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.common.utils.model.LocalFileInfo;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider;
import com.netease.yunxin.kit.corekit.im2.utils.RouterConstant;
import com.netease.yunxin.kit.corekit.model.PluginAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * onViewCreated runs initView, initViewModel and initData in that order. The callbacks built in
 * initView touch viewModel only when the user acts, by which time it exists. ChatP2PViewModel's
 * LiveData drive the message list: a query replaces it, a sent message is added and then updated,
 * received messages are added, and deleted or recalled ones are removed. onStart reloads the list,
 * and onResume and onPause set and clear ConversationRepo's current conversation. Album picks come
 * back through the engine's callback or through pickLauncher to onPicked. A camera preview bitmap
 * is saved as a JPEG in the cache directory before it is sent.
 */
public class ChatP2PFragment extends Fragment {
    protected IChatView chatView;
    protected ChatUIConfig chatConfig;
    protected ChatP2PViewModel viewModel;
    protected String accountId;
    protected V2NIMConversationType conversationType = V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P;
    private NormalChatFragmentBinding binding;

    private final ActivityResultLauncher<Intent> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);
    private final ActivityResultLauncher<Void> takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onPictureTaken);

    public void setChatConfig(ChatUIConfig config) {
        chatConfig = config;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = NormalChatFragmentBinding.inflate(inflater, container, false);
        chatView = binding.chatView;
        accountId = requireArguments().getString(RouterConstant.CHAT_ID_KRY);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
        initViewModel();
        initData();
    }

    protected void initView() {
        chatView.getTitleBar().setTitle(accountId);
        chatView.getTitleBar().setOnBackIconClickListener(v -> requireActivity().onBackPressed());

        List<ActionItem> bar = new ArrayList<>(Arrays.asList(
                new ActionItem(ActionConstants.ACTION_TYPE_RECORD, android.R.drawable.ic_btn_speak_now),
                new ActionItem(ActionConstants.ACTION_TYPE_ALBUM, android.R.drawable.ic_menu_gallery),
                new ActionItem(ActionConstants.ACTION_TYPE_MORE, android.R.drawable.ic_menu_add)));
        List<ActionItem> more = new ArrayList<>(Arrays.asList(
                new ActionItem(ActionConstants.ACTION_TYPE_TAKE_CAMERA, android.R.drawable.ic_menu_camera),
                new ActionItem(ActionConstants.ACTION_TYPE_LOCATION, android.R.drawable.ic_menu_mylocation),
                new ActionItem(ActionConstants.ACTION_TYPE_FILE, android.R.drawable.ic_menu_save),
                new ActionItem(ActionConstants.ACTION_TYPE_VIDEO_CALL, android.R.drawable.ic_menu_call)));
        if (chatConfig != null && chatConfig.chatInputMenu != null) {
            bar = chatConfig.chatInputMenu.customizeInputBar(bar);
            more = chatConfig.chatInputMenu.customizeInputMore(more);
        }
        MessageBottomLayout bottom = binding.chatView.getBottomInputLayout();
        bottom.setActions(bar, more);
        bottom.setCallback(new MessageBottomLayout.Callback() {
            @Override
            public void onSend(String text) {
                viewModel.sendTextMessage(text, bottom.getReply());
                bottom.clearReply();
            }

            @Override
            public void onAction(View view, String action) {
                onInputAction(view, action);
            }
        });

        chatView.getMessageListView().setItemListener(new ChatMessageListView.ItemListener() {
            @Override
            public void onAvatarClick(View view, int position, ChatMessageBean bean) {
                IMessageItemClickListener listener = chatConfig == null ? null : chatConfig.messageItemClickListener;
                if (listener != null) {
                    if (bean.getMessageData().getMessage().isSelf()) {
                        listener.onSelfIconClick(view, position, bean);
                    } else {
                        listener.onUserIconClick(view, position, bean);
                    }
                }
            }

            @Override
            public void onSendFailClick(View view, int position, ChatMessageBean bean) {
                IMessageItemClickListener listener = chatConfig == null ? null : chatConfig.messageItemClickListener;
                if (listener == null || !listener.onSendFailBtnClick(view, position, bean)) {
                    viewModel.resendMessage(bean);
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, ChatMessageBean bean) {
                showPopMenu(view, bean);
            }
        });
        if (chatConfig != null && chatConfig.chatViewCustom != null) {
            chatConfig.chatViewCustom.customizeChatLayout(chatView);
        }
    }

    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ChatP2PViewModel.class);
        viewModel.init(accountId, conversationType);
    }

    private void initData() {
        ChatMessageListView list = chatView.getMessageListView();
        viewModel.getQueryMessageLiveData().observe(getViewLifecycleOwner(), result -> list.setMessages(result.getData()));
        viewModel.getSendMessageLiveData().observe(getViewLifecycleOwner(), this::onSentMessage);
        viewModel.getReceiveMessageLiveData().observe(getViewLifecycleOwner(), this::onReceiveMessage);
        viewModel.getDeleteMessageLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result.getLoadStatus() == LoadStatus.Success && result.getData() != null) {
                list.removeMessages(result.getData());
            } else if (result.getErrorMsgRes() != 0) {
                Toast.makeText(requireContext(), result.getErrorMsgRes(), Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getRevokeMessageLiveData().observe(getViewLifecycleOwner(), result -> list.removeMessages(result.getData()));
        V2UserInfoProvider.getUserList(Arrays.asList(accountId, IMKitClient.account()), new FetchCallback<List<V2NIMUser>>() {
            @Override
            public void onSuccess(List<V2NIMUser> users) {
                for (V2NIMUser user : users) {
                    if (user.getAccountId().equals(accountId) && binding != null) {
                        chatView.getTitleBar().setTitle(user.getName());
                    }
                }
                list.setUsers(users);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Whatever arrived while the page was hidden is read again with the history.
        viewModel.getMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        ConversationRepo.setCurrentConversation(viewModel.getConversationId());
    }

    @Override
    public void onPause() {
        ConversationRepo.setCurrentConversation(null);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /** A message this page sent: Add when it enters the list, Update once the cloud answered. */
    protected void onSentMessage(FetchResult<ChatMessageBean> fetchResult) {
        ChatMessageListView list = chatView.getMessageListView();
        if (fetchResult.getType() == FetchResult.FetchType.Add) {
            list.addMessages(Collections.singletonList(fetchResult.getData()));
        } else {
            list.updateMessage(fetchResult.getData());
        }
    }

    protected void onReceiveMessage(FetchResult<List<ChatMessageBean>> fetchResult) {
        chatView.getMessageListView().addMessages(fetchResult.getData());
    }

    private void onInputAction(View view, String action) {
        if (chatConfig != null && chatConfig.chatInputMenu != null
                && chatConfig.chatInputMenu.onInputClick(requireContext(), view, action)) {
            return;
        }
        if (ActionConstants.ACTION_TYPE_ALBUM.equals(action)) {
            IPictureChooseEngine engine = ChatKitClient.getPictureChooseEngine();
            if (engine == null) {
                pickLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                return;
            }
            engine.onStartPictureChoose(requireContext(), pickLauncher, new MediaChooseConfig(),
                    new FetchCallback<ArrayList<LocalFileInfo>>() {
                        @Override
                        public void onSuccess(ArrayList<LocalFileInfo> files) {
                            sendFiles(files);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                        }
                    });
        } else if (ActionConstants.ACTION_TYPE_TAKE_CAMERA.equals(action)) {
            startTakePicture();
        }
    }

    private void onPicked(ActivityResult result) {
        IPictureChooseEngine engine = ChatKitClient.getPictureChooseEngine();
        if (engine != null) {
            sendFiles(engine.onIntentResult(result));
        } else if (result.getData() != null && result.getData().getData() != null) {
            viewModel.sendImageOrVideoMessage(result.getData().getData(), requireContext());
        }
    }

    private void sendFiles(List<LocalFileInfo> files) {
        if (files != null && getContext() != null) {
            for (LocalFileInfo file : files) {
                viewModel.sendImageOrVideoMessage(Uri.fromFile(new File(file.path)), requireContext());
            }
        }
    }

    /** Takes a picture with the camera and sends it. */
    protected void startTakePicture() {
        takePictureLauncher.launch(null);
    }

    private void onPictureTaken(Bitmap bitmap) {
        if (bitmap == null || getContext() == null) {
            return;
        }
        File file = new File(requireContext().getCacheDir(), UUID.randomUUID() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        viewModel.sendImageOrVideoMessage(Uri.fromFile(file), requireContext());
    }

    private void showPopMenu(View anchor, ChatMessageBean bean) {
        V2NIMMessage message = bean.getMessageData().getMessage();
        List<PluginAction<?>> actions = new ArrayList<>();
        actions.add(new PluginAction<Void>(ActionConstants.POP_ACTION_COPY, "复制"));
        actions.add(new PluginAction<Void>(ActionConstants.POP_ACTION_REPLY, "回复"));
        if (message.isSelf()) {
            actions.add(new PluginAction<Void>(ActionConstants.POP_ACTION_RECALL, "撤回"));
        }
        actions.add(new PluginAction<Void>(ActionConstants.POP_ACTION_DELETE, "删除"));
        if (chatConfig != null && chatConfig.chatPopMenu != null) {
            actions = chatConfig.chatPopMenu.customizePopMenu(actions, bean);
        }
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        for (PluginAction<?> action : actions) {
            menu.getMenu().add(action.getTitle()).setOnMenuItemClickListener(item -> {
                onPopAction(action.getAction(), bean);
                return true;
            });
        }
        menu.show();
    }

    private void onPopAction(String action, ChatMessageBean bean) {
        V2NIMMessage message = bean.getMessageData().getMessage();
        String content = message.getText() == null ? "" : message.getText();
        if (ActionConstants.POP_ACTION_COPY.equals(action)) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
        } else if (ActionConstants.POP_ACTION_REPLY.equals(action)) {
            binding.chatView.getBottomInputLayout().setReply(message, content);
        } else if (ActionConstants.POP_ACTION_DELETE.equals(action)) {
            viewModel.deleteMessage(new ArrayList<>(Collections.singletonList(bean)));
        } else if (ActionConstants.POP_ACTION_RECALL.equals(action)) {
            viewModel.recallMessage(bean);
        }
    }
}
