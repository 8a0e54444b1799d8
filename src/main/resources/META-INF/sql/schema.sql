-- Esquema do banco da coleta, executado a cada início: cria só o que ainda não existe.

create sequence if not exists sq_banco start with 1 increment by 50;
create sequence if not exists sq_configuracao_unidade_gestora start with 1 increment by 50;
create sequence if not exists sq_contracheque start with 1 increment by 50;
create sequence if not exists sq_dados_pessoais start with 1 increment by 50;
create sequence if not exists sq_escolaridade start with 1 increment by 50;
create sequence if not exists sq_estado_civil start with 1 increment by 50;
create sequence if not exists sq_folha_pagamento start with 1 increment by 50;
create sequence if not exists sq_forma_ingresso start with 1 increment by 50;
create sequence if not exists sq_instituidor_pensao start with 1 increment by 50;
create sequence if not exists sq_item_contracheque start with 1 increment by 50;
create sequence if not exists sq_pensionista start with 1 increment by 50;
create sequence if not exists sq_quadro_funcional start with 1 increment by 50;
create sequence if not exists sq_regime_juridico start with 1 increment by 50;
create sequence if not exists sq_remessa start with 1 increment by 50;
create sequence if not exists sq_responsavel start with 1 increment by 50;
create sequence if not exists sq_servidor start with 1 increment by 50;
create sequence if not exists sq_situacao_funcional start with 1 increment by 50;
create sequence if not exists sq_tipo_folha start with 1 increment by 50;
create sequence if not exists sq_tipo_item_contracheque start with 1 increment by 50;
create sequence if not exists sq_tipo_pensao start with 1 increment by 50;
create sequence if not exists sq_tipo_vinculo start with 1 increment by 50;
create sequence if not exists sq_unidade start with 1 increment by 50;
create sequence if not exists sq_usuario start with 1 increment by 50;
create sequence if not exists sq_vinculo start with 1 increment by 50;

create table if not exists banco (
	id_banco bigint not null,
	descricao varchar(255),
	codigo varchar(255) not null,
	ordem integer,
	constraint pk_banco primary key (id_banco)
);

create table if not exists unidade (
	id_unidade bigint not null,
	codigo varchar(255) not null,
	nome varchar(255),
	constraint pk_unidade primary key (id_unidade)
);

create table if not exists responsavel (
	id_responsavel bigint not null,
	cargo varchar(255),
	cpf varchar(255),
	email varchar(255),
	nome varchar(255),
	constraint pk_responsavel primary key (id_responsavel)
);

create table if not exists usuario (
	id_usuario bigint not null,
	login varchar(255) not null,
	perfil varchar(255),
	senha varchar(255) not null,
	constraint pk_usuario primary key (id_usuario),
	constraint uk_usuario_login unique (login)
);

create table if not exists configuracao_unidade_gestora (
	id_configuracao_unidade_gestora bigint not null,
	padrao boolean not null,
	codigo_orgao bigint,
	id_responsavel_envio bigint,
	id_responsavel_geral bigint,
	id_usuario bigint,
	constraint pk_configuracao_unidade_gestora primary key (id_configuracao_unidade_gestora),
	constraint fk_configuracao_unidade_gestora_codigo_orgao foreign key (codigo_orgao) references unidade,
	constraint fk_configuracao_unidade_gestora_id_responsavel_envio foreign key (id_responsavel_envio) references responsavel,
	constraint fk_configuracao_unidade_gestora_id_responsavel_geral foreign key (id_responsavel_geral) references responsavel,
	constraint fk_configuracao_unidade_gestora_id_usuario foreign key (id_usuario) references usuario
);

create table if not exists situacao_remessa (
	id_situacao_remessa bigint not null,
	descricao varchar(255),
	constraint pk_situacao_remessa primary key (id_situacao_remessa)
);

create table if not exists tipo_remessa (
	id_tipo_remessa bigint not null,
	descricao varchar(255),
	constraint pk_tipo_remessa primary key (id_tipo_remessa)
);

create table if not exists remessa (
	id_remessa bigint not null,
	ano integer,
	chave varchar(255),
	data_criacao date,
	mes integer,
	retificacao char(1),
	sistema_gerador varchar(255),
	codigo_orgao bigint,
	id_responsavel_envio bigint,
	id_responsavel_geral bigint,
	id_situacao_remessa bigint,
	id_tipo_remessa bigint not null,
	constraint pk_remessa primary key (id_remessa),
	constraint fk_remessa_codigo_orgao foreign key (codigo_orgao) references unidade,
	constraint fk_remessa_id_responsavel_envio foreign key (id_responsavel_envio) references responsavel,
	constraint fk_remessa_id_responsavel_geral foreign key (id_responsavel_geral) references responsavel,
	constraint fk_remessa_id_situacao_remessa foreign key (id_situacao_remessa) references situacao_remessa,
	constraint fk_remessa_id_tipo_remessa foreign key (id_tipo_remessa) references tipo_remessa
);

create table if not exists tipo_folha (
	id_tipo_folha bigint not null,
	descricao varchar(255),
	constraint pk_tipo_folha primary key (id_tipo_folha)
);

create table if not exists folha_pagamento (
	id_folha_pagamento bigint not null,
	ano integer,
	fonte_recurso varchar(255),
	mes integer,
	id_remessa bigint not null,
	id_tipo_folha bigint,
	codigo_unidade_gestora bigint not null,
	constraint pk_folha_pagamento primary key (id_folha_pagamento),
	constraint fk_folha_pagamento_id_remessa foreign key (id_remessa) references remessa,
	constraint fk_folha_pagamento_id_tipo_folha foreign key (id_tipo_folha) references tipo_folha,
	constraint fk_folha_pagamento_codigo_unidade_gestora foreign key (codigo_unidade_gestora) references unidade
);

create table if not exists contracheque (
	id_contracheque bigint not null,
	cpf varchar(255) not null,
	matricula varchar(255) not null,
	nome varchar(255) not null,
	sequencia integer,
	id_folha_pagamento bigint not null,
	constraint pk_contracheque primary key (id_contracheque),
	constraint fk_contracheque_id_folha_pagamento foreign key (id_folha_pagamento) references folha_pagamento
);

create table if not exists escolaridade (
	id_escolaridade bigint not null,
	descricao varchar(255),
	constraint pk_escolaridade primary key (id_escolaridade)
);

create table if not exists estado_civil (
	id_estado_civil bigint not null,
	descricao varchar(255),
	constraint pk_estado_civil primary key (id_estado_civil)
);

create table if not exists dados_pessoais (
	id_dados_pessoais bigint not null,
	agencia varchar(255),
	conta varchar(255),
	cpf varchar(255),
	data_nascimento date,
	identidade varchar(255),
	nome varchar(255),
	nome_mae varchar(255),
	pis_pasep varchar(255),
	pne char(1),
	sexo char(1),
	titulo_eleitor varchar(255),
	id_banco bigint,
	id_escolaridade bigint,
	id_estado_civil bigint,
	constraint pk_dados_pessoais primary key (id_dados_pessoais),
	constraint fk_dados_pessoais_id_banco foreign key (id_banco) references banco,
	constraint fk_dados_pessoais_id_escolaridade foreign key (id_escolaridade) references escolaridade,
	constraint fk_dados_pessoais_id_estado_civil foreign key (id_estado_civil) references estado_civil
);

create table if not exists forma_ingresso (
	id_forma_ingresso bigint not null,
	descricao varchar(255),
	constraint pk_forma_ingresso primary key (id_forma_ingresso)
);

create table if not exists instituidor_pensao (
	id_instituidor_pensao bigint not null,
	cpf varchar(255),
	matricula varchar(255),
	nome varchar(255),
	constraint pk_instituidor_pensao primary key (id_instituidor_pensao)
);

create table if not exists tipo_item_contracheque (
	id_tipo_item_contracheque bigint not null,
	descricao varchar(255),
	desconto boolean,
	vantagem boolean,
	constraint pk_tipo_item_contracheque primary key (id_tipo_item_contracheque)
);

create table if not exists item_contracheque (
	id_item_contracheque bigint not null,
	ano_ref integer,
	mes_ref integer,
	valor numeric(19,2),
	id_contracheque bigint,
	id_tipo_item_contracheque bigint,
	constraint pk_item_contracheque primary key (id_item_contracheque),
	constraint fk_item_contracheque_id_contracheque foreign key (id_contracheque) references contracheque,
	constraint fk_item_contracheque_id_tipo_item_contracheque foreign key (id_tipo_item_contracheque) references tipo_item_contracheque
);

create table if not exists quadro_funcional (
	id_quadro_funcional bigint not null,
	id_remessa bigint not null,
	codigo_unidade_gestora bigint not null,
	constraint pk_quadro_funcional primary key (id_quadro_funcional),
	constraint fk_quadro_funcional_id_remessa foreign key (id_remessa) references remessa,
	constraint fk_quadro_funcional_codigo_unidade_gestora foreign key (codigo_unidade_gestora) references unidade
);

create table if not exists tipo_pensao (
	id_tipo_pensao bigint not null,
	descricao varchar(255),
	previdenciaria boolean,
	constraint pk_tipo_pensao primary key (id_tipo_pensao)
);

create table if not exists pensionista (
	id_pensionista bigint not null,
	data_inicio_pensao date,
	matricula varchar(255),
	id_dados_pessoais bigint,
	id_instituidor_pensao bigint,
	id_quadro_funcional bigint,
	id_tipo_pensao bigint,
	constraint pk_pensionista primary key (id_pensionista),
	constraint fk_pensionista_id_dados_pessoais foreign key (id_dados_pessoais) references dados_pessoais,
	constraint fk_pensionista_id_instituidor_pensao foreign key (id_instituidor_pensao) references instituidor_pensao,
	constraint fk_pensionista_id_quadro_funcional foreign key (id_quadro_funcional) references quadro_funcional,
	constraint fk_pensionista_id_tipo_pensao foreign key (id_tipo_pensao) references tipo_pensao
);

create table if not exists regime_juridico (
	id_regime_juridico bigint not null,
	descricao varchar(255),
	constraint pk_regime_juridico primary key (id_regime_juridico)
);

create table if not exists situacao_funcional (
	id_situacao_funcional bigint not null,
	descricao varchar(255),
	constraint pk_situacao_funcional primary key (id_situacao_funcional)
);

create table if not exists tipo_vinculo (
	id_tipo_vinculo bigint not null,
	descricao varchar(255),
	constraint pk_tipo_vinculo primary key (id_tipo_vinculo)
);

create table if not exists servidor (
	id_servidor bigint not null,
	carga_horaria smallint,
	cargo varchar(255),
	data_admissao date,
	data_desligamento date,
	dedicacao_exclusiva char(1),
	lotacao varchar(255),
	matricula varchar(255),
	id_dados_pessoais bigint,
	id_forma_ingresso bigint,
	id_quadro_funcional bigint,
	id_regime_juridico bigint,
	id_situacao_funcional bigint,
	id_tipo_vinculo bigint,
	constraint pk_servidor primary key (id_servidor),
	constraint fk_servidor_id_dados_pessoais foreign key (id_dados_pessoais) references dados_pessoais,
	constraint fk_servidor_id_forma_ingresso foreign key (id_forma_ingresso) references forma_ingresso,
	constraint fk_servidor_id_quadro_funcional foreign key (id_quadro_funcional) references quadro_funcional,
	constraint fk_servidor_id_regime_juridico foreign key (id_regime_juridico) references regime_juridico,
	constraint fk_servidor_id_situacao_funcional foreign key (id_situacao_funcional) references situacao_funcional,
	constraint fk_servidor_id_tipo_vinculo foreign key (id_tipo_vinculo) references tipo_vinculo
);

create table if not exists vinculo (
	id_vinculo bigint not null,
	cargo varchar(255),
	orgao varchar(255),
	id_servidor bigint not null,
	constraint pk_vinculo primary key (id_vinculo),
	constraint fk_vinculo_id_servidor foreign key (id_servidor) references servidor
);

-- Tipos e situações de remessa, de ids fixos
merge into tipo_remessa t using (values (1, 'Quadro Funcional'), (2, 'Folha de Pagamento')) as v (id, descricao)
	on t.id_tipo_remessa = v.id when not matched then insert values v.id, trim(v.descricao);

merge into situacao_remessa s using (values (1, 'Aberta'), (2, 'Gravada'), (3, 'Enviada'), (4, 'Pendente'), (5, 'Processada'), (6, 'Arquivada')) as v (id, descricao)
	on s.id_situacao_remessa = v.id when not matched then insert values v.id, trim(v.descricao);
